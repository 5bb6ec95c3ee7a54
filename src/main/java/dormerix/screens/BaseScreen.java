/*
 * Screen base that tiles the shared menu background across the screen width and leaves overlay and
 * paint empty, so subclasses override only the drawing they need.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.graphics.Renderer;
import dormerix.system.ImageBank;
import dormerix.ui.ScreenManager;

public class BaseScreen extends ScreenManager
{
    @Override
    public void drawBackground() {
        if (ImageBank.menuBackground != null) {
            for (int i = 0; i < Canvas2.screenWidth; i += ImageBank.menuBackground.getWidth()) {
                Renderer.drawSprite(ImageBank.menuBackground, i, 0, 20);
            }
        }
    }

    @Override
    public void drawOverlay() {
    }

    @Override
    public void paint() {
    }
}
