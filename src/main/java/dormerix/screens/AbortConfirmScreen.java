package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.system.DialogMetrics;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;
import dormerix.ui.Title;

public final class AbortConfirmScreen extends DialogScreen
{

    public AbortConfirmScreen()
    {
        super(DialogMetrics.dialogMargin, 0, Canvas2.screenWidth - 2 * DialogMetrics.dialogMargin, DialogMetrics.dialogHeight, false);
        reset();
        setTitle(new Title(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "ABORT_GAME_HEADER")));
        setMessage(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SURE_GAMEPLAY_EXIT"));
        setSoftKeys(ImageBank.okKey, ImageBank.okKeySelected, ImageBank.cancelKey, ImageBank.cancelKeySelected);
    }

    public final boolean onConfirm()
    {
        ScreenManager.setCurrent(new InGameMenuScreen());
        return true;
    }

    public final boolean onCancel()
    {
        ScreenManager.setCurrent(null);
        Canvas2.state = 3;
        Canvas2.onStateChanged();
        dormerix.core.Canvas2.resume();
        return true;
    }
}
