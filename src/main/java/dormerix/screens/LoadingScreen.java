/*
 * Loading screen that advances a step counter once per update call, ignoring the time passed in.
 * It does the loading work inside paint when the counter reaches fixed steps: clearing the image
 * cache and unloading at step 3, and loading the map at steps 5, 6, 8 and 10. From step 20 a
 * prompt text area is shown. Any key or select after step 20 finishes the loader, sets the canvas
 * mode to 4 and closes the screen.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.core.KeyEvent;
import dormerix.core.TextRenderer;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.TextArea;

public final class LoadingScreen extends BaseScreen
{
    private int backgroundColor;
    private int progressBarHeight;
    private int progressColor;
    private int progressBarThickness;
    private int progressValue;
    private int totalBars;
    private String loadingText;
    private TextArea progressBar;

    public LoadingScreen() {
        this.backgroundColor = 1454379;
        this.progressBarHeight = 15 * 2;
        this.progressColor = -15622800;
        this.progressBarThickness = 11 * 2;
        this.progressValue = 0;
        this.totalBars = 0;
        super.screenId = 1110;
        Canvas2.soundPlayer.resumeMusic();
        this.progressValue = 0;
        this.loadingText = Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_LOADING");
        final int n = Canvas2.screenWidth;
        final int n2 = 5 * Canvas2.font.getHeight();
        // The prompt area's top sits five font lines above the bar, but no lower than two font
        // lines above the middle. At height 320, softkey height 20 and font height 16, this gives
        // 320 - 10 - 30 - 80 = 200, capped to 160 - 32 = 128.
        int n3 = Canvas2.screenHeight - ImageBank.softkeyOk.getHeight() / 2 - this.progressBarHeight - 5 * Canvas2.font.getHeight();
        if (n3 > Canvas2.screenHeight / 2 - 2 * Canvas2.font.getHeight()) {
            n3 = Canvas2.screenHeight / 2 - 2 * Canvas2.font.getHeight();
        }
        if (this.progressBar == null) {
            this.progressBar = new TextArea(true, 2, n3, Canvas2.screenWidth - 2 * 2, n2);
        }
    }

    @Override
    public final void layoutWidgets() {
    }

    @Override
    public final void drawOverlay() {
    }

    @Override
    public final void paint() {
        // The bar's top leaves half a softkey height free at the bottom. Its 30-pixel height
        // around the 22-pixel fill leaves (30 - 22) / 2 = 4-pixel bands above and below.
        final int n = Canvas2.screenHeight - ImageBank.softkeyOk.getHeight() / 2 - this.progressBarHeight;
        Renderer.setColor(this.backgroundColor);
        Renderer.fillRect(0, n, Canvas2.screenWidth, (this.progressBarHeight - this.progressBarThickness) / 2);
        Renderer.fillRect(0, n + this.progressBarHeight - (this.progressBarHeight - this.progressBarThickness) / 2, Canvas2.screenWidth, (this.progressBarHeight - this.progressBarThickness) / 2);
        Renderer.setColor(this.progressColor);
        final int n2 = n + (this.progressBarHeight - this.progressBarThickness) / 2;
        // The fill grows by a twentieth of the width per step: on a 240-pixel screen, step 10
        // fills 120 pixels and step 20 the full width.
        Renderer.fillRect(0, n2, this.progressValue * Canvas2.screenWidth / 20, this.progressBarThickness);
        TextRenderer.drawString(this.loadingText, Canvas2.screenWidth / 2, n2 + this.progressBarThickness / 2, 3, 0);
        if (this.progressValue == 3) {
            ImageLoader.clearCache();
            Canvas2.levelLoader.unload();
        }
        if (this.progressValue == 5) {
            Canvas2.levelLoader.load("/map.lrs");
        }
        if (this.progressValue == 6) {
            Canvas2.levelLoader.load("/map.lrs");
        }
        if (this.progressValue == 8) {
            Canvas2.levelLoader.load("/map.lrs");
        }
        if (this.progressValue == 10) {
            Canvas2.levelLoader.load("/map.lrs");
        }
        // Step 20 sets the prompt text once; later steps only repaint the area.
        if (this.progressValue == 20) {
            this.progressBar.setText(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_PRESS_5"));
            this.progressBar.paint();
        }
        if (this.progressValue > 20) {
            this.progressBar.paint();
        }
    }

    @Override
    public final void update(final int n) {
        ++this.progressValue;
    }

    @Override
    public final boolean onSelect() {
        // Input is accepted only once the counter is past 20, which is after every loading step in
        // paint. Before that, select is declined with false.
        if (this.progressValue > 20) {
            Canvas2.levelLoader.finish();
            Canvas2.mode = 4;
            super.closed = true;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onEvent(final KeyEvent gameEvent) {
        // Any key event behaves like select here, with the same step-20 threshold.
        if (this.progressValue > 20) {
            Canvas2.levelLoader.finish();
            Canvas2.mode = 4;
            super.closed = true;
            return true;
        }
        return false;
    }
}
