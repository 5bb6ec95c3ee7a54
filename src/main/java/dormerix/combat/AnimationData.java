/*
 * Holds per-object animation state: whether it plays, the current and last frame index, a
 * direction, a draw offset, and the sprite or frame sequence it draws from.
 */
package dormerix.combat;

import dormerix.graphics.Sprite;

public final class AnimationData 
{
    public boolean active;
    public int frameIndex;
    public int lastIndex;
    public int direction;
    public float offsetX;
    public float offsetY;


    Sprite image;
    Sprite[] images;
    int[] frameIndices;


    public AnimationData() {
        this.active = false;
        this.frameIndex = 0;
        this.lastIndex = -1;
        this.direction = 0;
    }
}
