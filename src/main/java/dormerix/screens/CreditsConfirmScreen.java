/*
 * Full-screen page for confirming an exit from gameplay. It uses rotated softkey images and draws
 * nothing but a single text area. Confirm closes the shown screen, switches Canvas2 to mode 3,
 * stops the level and resets the game. Cancel returns to the pause screen.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.combat.Level;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextArea;

public final class CreditsConfirmScreen extends BaseScreen
{

    private TextArea textBox;

    public CreditsConfirmScreen()
    {
        dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_HEADER_CREDITS");
        layoutWidgets();
        // The box starts one fifteenth of the way down and leaves the same gap at the bottom. With
        // screenHeight 240 it spans y 16 to 224.
        textBox = new TextArea(false, 0, dormerix.core.Canvas2.screenHeight / 15, dormerix.core.Canvas2.screenWidth, dormerix.core.Canvas2.screenHeight - 2 * dormerix.core.Canvas2.screenHeight / 15);
        textBox.setText(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SURE_GAMEPLAY_EXIT"));
        setSoftkeys(dormerix.graphics.ImageLoader.load("/sb_ok_rot90.png"), dormerix.graphics.ImageLoader.load("/sb_ok_s_rot90.png"), dormerix.graphics.ImageLoader.load("/sb_cancel_rot90.png"), dormerix.graphics.ImageLoader.load("/sb_cancel_s_rot90.png"));
    }

    public final void onShow()
    {
        super.onShow();
    }

    public final boolean onConfirm()
    {
        ScreenManager.show(null);
        Canvas2.mode = 3;
        Canvas2.onStateChanged();
        // The level is flagged as transitioning and not running before resetGame, which the abort
        // dialog does not do.
        Level.transitioning = true;
        Level.running = false;
        dormerix.core.Canvas2.resetGame();
        return true;
    }

    public final boolean onCancel()
    {
        ScreenManager.show(new PauseScreen());
        return true;
    }

    public final void paint()
    {
        textBox.paint();
    }
}
