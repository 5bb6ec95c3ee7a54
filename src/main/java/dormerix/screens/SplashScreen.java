/*
 * Startup splash. Each paint clears the screen, centres the splash image, shows a loading line
 * near the bottom and drives the canvas loader, adding a banner across the middle in demo mode. On
 * the second paint it calls finishLoading. Once accumulated update time exceeds 3000, it clears
 * the shown screen, resets the game, starts the session and sets up the demo limits.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.graphics.Sprite;
import dormerix.system.Application;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;

public final class SplashScreen extends ScreenManager
{
    private Sprite splashImage;
    private int elapsedTime;
    private int frameCount;

    public SplashScreen() {
        this.splashImage = null;
        this.elapsedTime = 0;
        this.frameCount = 0;
        this.splashImage = ImageLoader.load("/splash.png");
        this.elapsedTime = 0;
    }

    @Override
    public final void drawBackground() {
    }

    @Override
    public final void drawOverlay() {
    }

    @Override
    public final void paint() {
        Renderer.setColor(0);
        Renderer.fillRect(0, 0, Canvas2.screenWidth, Canvas2.screenHeight);
        if (this.splashImage != null) {
            Renderer.drawSprite(this.splashImage, Canvas2.screenWidth / 2, Canvas2.screenHeight / 2, 3);
        }
        final int height = Canvas2.font.getHeight();
        TextRenderer.drawString(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_LOADING"), Canvas2.screenWidth / 2, Canvas2.screenHeight - 3 * height / 2, 17, 0);
        Canvas2.updateLoader();
        if (Canvas2.demoMode) {
            Renderer.setColor(-1);
            Renderer.fillRect(0, Canvas2.screenHeight / 2, Canvas2.screenWidth, height);
            TextRenderer.drawString(Canvas2.texts.getText(OptionsMenu.languageIndex, "ID_FREE_TRIAL"), Canvas2.screenWidth / 2, Canvas2.screenHeight / 2, 17, 0);
        }
        ++this.frameCount;
        // frameCount keeps rising past 2, so this equality holds on one paint only.
        if (this.frameCount == 2) {
            Canvas2.finishLoading();
        }
    }

    @Override
    public final void update(final int n) {
        this.elapsedTime += n;
        if (this.elapsedTime > 3000) {
            ScreenManager.show(null);
            Canvas2.resetGame();
            Canvas2.startSession();
            if (!Application.canvas.visible) {
                Canvas2.soundPlayer.stopMusic();
            }
            if (Canvas2.demoMode) {
                // A limit of -1 means not yet read. It is then taken from the DemoTimeLimit
                // property with -1 as fallback, and only a real value sets the flag and is
                // multiplied by 1000, so 30 becomes 30000. A limit that is already set is not
                // multiplied again, only flagged.
                if (Canvas2.demoTimeLimit == -1) {
                    Canvas2.demoTimeLimit = Application.getInstance().getIntProperty("DemoTimeLimit", -1);
                    if (Canvas2.demoTimeLimit != -1) {
                        Canvas2.demoTimeLimited = true;
                        Canvas2.demoTimeLimit *= 1000;
                    }
                }
                else {
                    Canvas2.demoTimeLimited = true;
                }
                // The game limit follows the same rule, without scaling.
                if (Canvas2.demoGameLimit == -1) {
                    Canvas2.demoGameLimit = Application.getInstance().getIntProperty("DemoGameLimit", -1);
                    if (Canvas2.demoGameLimit != -1) {
                        Canvas2.demoGameLimited = true;
                    }
                }
                else {
                    Canvas2.demoGameLimited = true;
                }
            }
        }
    }
}
