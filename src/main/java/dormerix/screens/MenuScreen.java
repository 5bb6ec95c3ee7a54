/*
 * List screen base that tiles the menu background and, when showHeader is set, centres the logo at
 * the top. Released item actions are routed to selectItem, which subclasses override.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.graphics.Renderer;
import dormerix.system.ImageBank;
import dormerix.ui.ListScreen;

public class MenuScreen extends ListScreen
{
    protected boolean showHeader;
    protected boolean showBackground;

    public MenuScreen() {
        this.showHeader = false;
        this.showBackground = false;
    }

    @Override
    public void drawBackground() {
        if (ImageBank.menuBackground != null) {
            // Tiles from x = 0 in steps of the image width until the screen edge is passed. A
            // 100-pixel tile on a 240-pixel screen is drawn at 0, 100 and 200.
            for (int i = 0; i < Canvas2.screenWidth; i += ImageBank.menuBackground.getWidth()) {
                Renderer.drawSprite(ImageBank.menuBackground, i, 0, 20);
            }
        }
        if (this.showHeader && ImageBank.logo != null) {
            Renderer.drawSprite(ImageBank.logo, Canvas2.screenWidth / 2, 0, 17);
        }
    }

    public boolean handleAction(final int n, final boolean b) {
        if (b) {
            return super.handleAction(n, b);
        }
        // item actions are numbered from 1000 upwards
        if (n >= 1000) {
            // Action 1002 therefore selects item 2, and the release is reported as handled.
            this.selectItem(n - 1000);
            return true;
        }
        return super.handleAction(n, b);
    }

    @Override
    public final void drawOverlay() {
    }

    public void selectItem(final int n) {
    }
}
