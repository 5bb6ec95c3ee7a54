/*
 * Confirmation dialog for wiping saved progress. OK resets career progress, upgrade levels and
 * Config, reloads texts through the imported system OptionsMenu and shows a new one. Cancel shows
 * it with nothing changed.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.ui.Label;
import dormerix.ui.ScreenManager;
import dormerix.combat.CareerProgress;
import dormerix.combat.Config;
import dormerix.combat.Upgrades;
import dormerix.system.ImageBank;
import dormerix.system.DialogMetrics;
import dormerix.system.OptionsMenu;

public final class ResetGameDialog extends BackgroundScreen
{

    public ResetGameDialog( )
    {
        super( DialogMetrics.dialogMargin, 0, Canvas2.screenWidth - 2 * DialogMetrics.dialogMargin, DialogMetrics.dialogHeight, false );
        layoutWidgets( );

        Label nameLabel = new Label( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_SURE_RESETGAME"));
        addWidget( nameLabel );
        setMessage( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_SURE_RESETGAME"));
        setSoftkeys(ImageBank.softkeyOk,ImageBank.softkeyOkSelected, ImageBank.softkeyCancel, ImageBank.softkeyCancelSelected);


    }

    public final boolean onCancel( )
    {
        // OptionsMenu here is the imported dormerix.system class, because a single-type import
        // takes precedence over the same-named class in this package.
        ScreenManager.show(new OptionsMenu());
        return true;
    }

    public final boolean onConfirm( )
    {
        CareerProgress.reset();
	Upgrades.resetLevels();
        Config.reset();
	OptionsMenu.reloadTexts();
        ScreenManager.show(new OptionsMenu());
	return true;
    }
}
