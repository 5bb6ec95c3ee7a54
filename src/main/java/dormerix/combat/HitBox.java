/*
 * An axis-aligned box stored as offsets and a size relative to an owner's position, tested for
 * overlap against another box placed at its own owner's position.
 */
package dormerix.combat;

final class HitBox 
{
    float left;
    float top;
    float width;
    float height;
    float radius;

    public final void set(final float l, final float t, final float w, final float h, final float d) {
        this.left = l;
        this.top = t;
        this.width = w;
        this.height = h;
        this.radius = d;
    }

    /**
     * Edges that just touch count as overlap. A box at x 0 with width 10 and another at x 10
     * overlap on x, because neither start lies past the other's end.
     */
    public final boolean overlaps(final float x1, final float y1, final float x2, final float y2, final HitBox hitBox) {
        boolean overlaps = false;
        if (!(x1 + this.left > x2 + hitBox.left + hitBox.width) && !(x2 + hitBox.left > x1 + this.left + this.width)) {
            overlaps = true;
        }
        if (overlaps && !(y1 + this.top > y2 + hitBox.top + hitBox.height) && !(y2 + hitBox.top > y1 + this.top + this.height)) {
            return true;
        }
        return false;
    }
}
