/*
 * Asks the player to confirm leaving the game in progress, using a bordered dialog sized from
 * DialogMetrics. Cancel reopens the in-game menu. Confirm clears the shown screen, switches
 * Canvas2 to mode 3, reports the state change and then resets the game.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.system.DialogMetrics;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;
import dormerix.ui.Label;

public final class AbortConfirmScreen extends BackgroundScreen
{

    public AbortConfirmScreen()
    {
        // The dialog is inset by one dialog margin on each side, so its width is screenWidth minus
        // two margins.
        super(DialogMetrics.dialogMargin, 0, Canvas2.screenWidth - 2 * DialogMetrics.dialogMargin, DialogMetrics.dialogHeight, false);
        layoutWidgets();
        addWidget(new Label(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "ABORT_GAME_HEADER")));
        setMessage(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SURE_GAMEPLAY_EXIT"));
        setSoftkeys(ImageBank.softkeyOk, ImageBank.softkeyOkSelected, ImageBank.softkeyCancel, ImageBank.softkeyCancelSelected);
    }

    public final boolean onCancel()
    {
        ScreenManager.show(new InGameMenuScreen());
        return true;
    }

    public final boolean onConfirm()
    {
        ScreenManager.show(null);
        Canvas2.mode = 3;
        Canvas2.onStateChanged();
        dormerix.core.Canvas2.resetGame();
        return true;
    }
}
