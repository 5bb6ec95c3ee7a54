/*
 * Dialog asking whether to quit the application. Confirm calls Canvas2.quit, and cancel goes back
 * to the main menu screen.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.system.DialogMetrics;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;

public final class ExitConfirmScreen extends BackgroundScreen
{

    public ExitConfirmScreen()
    {
        // Same geometry as the other confirmation dialogs: one dialog margin on each side, with
        // the height taken from DialogMetrics.
        super(DialogMetrics.dialogMargin, 0, Canvas2.screenWidth - 2 * DialogMetrics.dialogMargin, DialogMetrics.dialogHeight, false);
        layoutWidgets();
        dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SURE_EXIT");
        setMessage(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SURE_EXIT"));
        setSoftkeys(ImageBank.softkeyOk, ImageBank.softkeyOkSelected, ImageBank.softkeyCancel, ImageBank.softkeyCancelSelected);
    }

    public final boolean onCancel()
    {
        ScreenManager.show(new MainMenuScreen());
        return true;
    }

    public final boolean onConfirm()
    {
        Canvas2.quit();
        return true;
    }
}
