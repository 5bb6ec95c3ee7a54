/*
 * In-play screen that draws the coin, score and multiplier labels, a face picture chosen by player
 * health, and a health bar. Each frame it compares screen width with height to pick a landscape
 * layout or a mirrored portrait layout. Key presses go to the inherited confirm and back handlers.
 * Releases of confirm or cancel open the pause screen in portrait or the in-game menu in
 * landscape, each with this screen as parent. Movement and fire actions write straight into the
 * input fields of Level.player, and update adds travelled distance to both the inherited total and
 * this screen's own counter.
 */
package dormerix.screens;

import dormerix.combat.Hud;
import dormerix.combat.Level;
import dormerix.core.Canvas2;
import dormerix.core.KeyEvent;
import dormerix.core.TextRenderer;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.graphics.Sprite;
import dormerix.system.ImageBank;
import dormerix.ui.ScreenManager;

public final class GameScreen extends ScreenManager
{
    private int distance;
    private Sprite coinImage;
    private Sprite[] headImages;

    public GameScreen() {
        super.screenId = 1001;
        // Portrait screens get the pre-rotated coin panel, matching the portrait layout in
        // drawOverlay.
        if (Canvas2.screenWidth >= Canvas2.screenHeight) {
            this.coinImage = ImageLoader.load("/padCoins.png");
        }
        else {
            this.coinImage = ImageLoader.load("/padCoins_rot90.png");
        }
        // drawOverlay picks slot health / 20 capped at 4, so slot 0 shows for health under 20 and
        // slot 4 for 80 or more.
        this.headImages = new Sprite[5];
        this.headImages[4] = ImageLoader.load("/head0.png");
        this.headImages[3] = ImageLoader.load("/head2.png");
        this.headImages[2] = ImageLoader.load("/head5.png");
        this.headImages[1] = ImageLoader.load("/head7.png");
        this.headImages[0] = ImageLoader.load("/head9.png");
        // The pause softkey sits in the first pair in portrait and in the second pair in
        // landscape. This matches whether onConfirm or onCancel opens a menu.
        if (Canvas2.screenWidth < Canvas2.screenHeight) {
            this.setSoftkeys(ImageBank.softkeyPause, ImageBank.softkeyPauseSelected, null, null);
        }
        else {
            this.setSoftkeys(null, null, ImageBank.softkeyPause, ImageBank.softkeyPauseSelected);
        }
    }

    @Override
    public final void drawBackground() {
    }

    @Override
    public final void drawOverlay() {
        if (Canvas2.screenWidth >= Canvas2.screenHeight) {
            Renderer.drawSprite(this.coinImage, Canvas2.screenWidth, Canvas2.screenHeight / 70, 24);
            TextRenderer.drawString(Hud.coinLabel, Canvas2.screenWidth - this.coinImage.getWidth() / 9, this.coinImage.getHeight() / 2 + Canvas2.screenHeight / 70, 10, 0);
            TextRenderer.drawString(Hud.scoreLabel, Canvas2.screenWidth - this.coinImage.getWidth() / 9, this.coinImage.getHeight() + Canvas2.font.getHeight(), 10, 0);
            TextRenderer.drawString(Hud.multiplierLabel, Canvas2.screenWidth - this.coinImage.getWidth() / 9, this.coinImage.getHeight() + Canvas2.font.getHeight() + Canvas2.font.getHeight(), 10, 0);
            // The cast binds before the division, so health is truncated first. 57.9 becomes 57,
            // and 57 / 20 picks face 2, while 100 gives 5, which is clamped to slot 4.
            int head = (int) Level.player.getHealth() / 20;
            if (head > 4) {
                head = 4;
            }
            Renderer.drawSprite(this.headImages[head], Canvas2.screenWidth / 70, 0, 20);
            // The fraction is clamped to 1 so health above the maximum cannot draw a bar wider
            // than the face. At half health over a 40-pixel-wide face, the bar fills 20 pixels.
            float health = Level.player.getHealth() / Level.player.getMaxHealth();
            if (health > 1.0f) {
                health = 1.0f;
            }
            // The bar sits right under the face and is one twentieth of its width thick. The
            // backing rectangle is two pixels taller and one wider than the full fill, framing it
            // by one pixel above and below.
            final int barY = this.headImages[0].getHeight();
            final int width = this.headImages[0].getWidth();
            final int barThickness = width / 20;
            Renderer.setColor(3289650);
            Renderer.fillRect(Canvas2.screenWidth / 70, barY, width + 1, barThickness + 2);
            Renderer.setColor(16711680);
            Renderer.fillRect(Canvas2.screenWidth / 70, barY + 1, (int)(health * width), barThickness);
        }
        else {
            // Portrait rotates the layout. The coin panel is drawn at the bottom-right corner
            // point, and the labels share one row, moving left from the panel one font height
            // apart.
            Renderer.drawSprite(this.coinImage, Canvas2.screenWidth - Canvas2.screenWidth / 70, Canvas2.screenHeight, 40);
            Canvas2.font.drawString(Hud.coinLabel, Canvas2.screenWidth - this.coinImage.getWidth() / 2 - Canvas2.screenWidth / 70, Canvas2.screenHeight - this.coinImage.getHeight() / 9, 10);
            Canvas2.font.drawString(Hud.scoreLabel, Canvas2.screenWidth - this.coinImage.getWidth() - Canvas2.font.getHeight(), Canvas2.screenHeight - this.coinImage.getHeight() / 9, 10);
            Canvas2.font.drawString(Hud.multiplierLabel, Canvas2.screenWidth - this.coinImage.getWidth() - Canvas2.font.getHeight() - Canvas2.font.getHeight(), Canvas2.screenHeight - this.coinImage.getHeight() / 9, 10);
            int head = (int) Level.player.getHealth() / 20;
            if (head > 4) {
                head = 4;
            }
            Renderer.drawSprite(this.headImages[head], Canvas2.screenWidth, Canvas2.screenHeight / 70, 24);
            float health = Level.player.getHealth() / Level.player.getMaxHealth();
            if (health > 1.0f) {
                health = 1.0f;
            }
            // The vertical bar stands just left of the face, as tall as the face and one twentieth
            // of its height wide. It fills downward from the top by the health fraction.
            final int headLeft = Canvas2.screenWidth - this.headImages[0].getWidth();
            final int height = this.headImages[0].getHeight();
            final int barThickness = height / 20;
            Renderer.setColor(3289650);
            Renderer.fillRect(headLeft - barThickness - 2, Canvas2.screenHeight / 70, barThickness + 2, height + 1);
            Renderer.setColor(16711680);
            Renderer.fillRect(headLeft - barThickness - 1, Canvas2.screenHeight / 70, barThickness, (int)(health * height));
        }
    }

    /**
     * Adds this frame's distance to the inherited running total and to this screen's own counter.
     */
    @Override
    public final void update(final int distance) {
        this.totalDistance += distance;
        this.distance += distance;
    }

    @Override
    public final void paint() {
    }

    /**
     * Only portrait uses the confirm key for pause; in landscape it returns false. The pause
     * screen gets this screen as parent before being shown.
     */
    @Override
    public final boolean onConfirm() {
        if (Canvas2.screenWidth >= Canvas2.screenHeight) {
            return false;
        }
        final PauseScreen currentScreen = new PauseScreen();
        currentScreen.setParent(this);
        ScreenManager.show(currentScreen);
        return true;
    }

    /**
     * Landscape counterpart of onConfirm: cancel opens the in-game menu there, while portrait
     * returns false.
     */
    @Override
    public final boolean onCancel() {
        if (Canvas2.screenWidth < Canvas2.screenHeight) {
            return false;
        }
        final InGameMenuScreen currentScreen = new InGameMenuScreen();
        currentScreen.setParent(this);
        ScreenManager.show(currentScreen);
        return true;
    }

    /**
     * A release clears the pressed state and then acts through onConfirm or onCancel. A press only
     * reaches the inherited pressed-state handlers, and any other key returns false.
     */
    @Override
    public final boolean onEvent(final KeyEvent keyEvent) {
        if (!keyEvent.pressed) {
            this.clearPressed();
            if (keyEvent.key == Canvas2.ACTION_CONFIRM) {
                return this.onConfirm();
            }
            if (keyEvent.key == Canvas2.ACTION_CANCEL) {
                return this.onCancel();
            }
            final int key = keyEvent.key;
            return false;
        }
        else {
            if (keyEvent.key == Canvas2.ACTION_CONFIRM) {
                return this.confirmPressed();
            }
            if (keyEvent.key == Canvas2.ACTION_CANCEL) {
                return this.backPressed();
            }
            final int key = keyEvent.key;
            return false;
        }
    }

    /**
     * The parent handler runs first for every action. On press, 20 steers left and 21 steers right
     * by setting horizontal and drag input to minus or plus one, and 22 sets both fire inputs.
     * Returns false in every case.
     */
    @Override
    public final boolean handleAction(final int n, final boolean b) {
        super.handleAction(n, b);
        if (b) {
            if (n == 20) {
                Level.player.horizontalInput = -1.0f;
                Level.player.dragInput = -1.0f;
            }
            else if (n == 21) {
                Level.player.horizontalInput = 1.0f;
                Level.player.dragInput = 1.0f;
            }
            else if (n == 22) {
                Level.player.shootInput = 1.0f;
                Level.player.secondaryInput = 1.0f;
            }
        }
        else {
            // releasing any action stops the player's movement
            Level.player.horizontalInput = 0.0f;
            // Only horizontal and shoot input are zeroed on release. Drag and secondary input keep
            // their last values until the next press sets them.
            Level.player.shootInput = 0.0f;
            Level.player.resetToIdle();
        }
        return false;
    }
}
