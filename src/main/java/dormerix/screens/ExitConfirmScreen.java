package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.system.DialogMetrics;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;

public final class ExitConfirmScreen extends DialogScreen
{

    public ExitConfirmScreen()
    {
        super(DialogMetrics.dialogMargin, 0, Canvas2.screenWidth - 2 * DialogMetrics.dialogMargin, DialogMetrics.dialogHeight, false);
        reset();
        dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SURE_EXIT");
        setMessage(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SURE_EXIT"));
        setSoftKeys(ImageBank.okKey, ImageBank.okKeySelected, ImageBank.cancelKey, ImageBank.cancelKeySelected);
    }

    public final boolean onConfirm()
    {
        ScreenManager.setCurrent(new MainMenuScreen());
        return true;
    }

    public final boolean onCancel()
    {
        Canvas2.quit();
        return true;
    }
}
