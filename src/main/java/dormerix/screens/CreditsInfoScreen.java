/*
 * Shows the credits as a bordered dialog with a header label and a message, with background
 * dimming switched off. Only the back softkey is set. Confirm reports unhandled, and back returns
 * to the options menu.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.system.DialogMetrics;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;
import dormerix.ui.Label;

public final class CreditsInfoScreen extends BackgroundScreen
{

    public CreditsInfoScreen()
    {
        super(DialogMetrics.dialogMargin, 0, Canvas2.screenWidth - 2 * DialogMetrics.dialogMargin, DialogMetrics.dialogHeight, true);
        // Set after super(...) runs, so this value replaces any default the base constructor sets.
        dimBackground = false;
        layoutWidgets();
        addWidget(new Label(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "ID_CREDITS")));
        setMessage(new StringBuffer("\u00ff").append(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SCREEN_CREDITS_CONTENT")).toString());
        setSoftkeys(null, null, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
    }

    public final boolean onCancel()
    {
        ScreenManager.show(new OptionsMenu());
        return true;
    }

    public final boolean onConfirm()
    {
        return false;
    }
}
