package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.system.DialogMetrics;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;
import dormerix.ui.Title;

public final class CreditsInfoScreen extends DialogScreen
{

    public CreditsInfoScreen()
    {
        super(DialogMetrics.dialogMargin, 0, Canvas2.screenWidth - 2 * DialogMetrics.dialogMargin, DialogMetrics.dialogHeight, true);
        dimBackground = false;
        reset();
        setTitle(new Title(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "ID_CREDITS")));
        setMessage(new StringBuffer("\u00ff").append(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SCREEN_CREDITS_CONTENT")).toString());
        setSoftKeys(null, null, ImageBank.backKey, ImageBank.backKeySelected);
    }

    public final boolean onConfirm()
    {
        ScreenManager.setCurrent(new OptionsMenu());
        return true;
    }

    public final boolean onCancel()
    {
        return false;
    }
}
