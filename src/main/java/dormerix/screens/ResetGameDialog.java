package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.ui.Label;
import dormerix.ui.ScreenManager;
import dormerix.combat.CareerProgress;
import dormerix.combat.SessionData;
import dormerix.combat.Upgrades;
import dormerix.system.ImageBank;
import dormerix.system.Layout;
import dormerix.system.SettingsMenu;

public final class ResetGameDialog extends BackgroundScreen
{

    public ResetGameDialog( )
    {
        super( Layout.margin, 0, Canvas2.screenWidth - 2 * Layout.margin, Layout.dialogHeight, false );
        layoutWidgets( );

        Label nameLabel = new Label( Canvas2.texts.getText(SettingsMenu.languageIndex,"TID_SURE_RESETGAME"));
        addWidget( nameLabel );
        setMessage( Canvas2.texts.getText(SettingsMenu.languageIndex,"TID_SURE_RESETGAME"));
        setSoftkeys(ImageBank.softkeyOk,ImageBank.softkeyOkSelected, ImageBank.softkeyCancel, ImageBank.softkeyCancelSelected);


    }

    public final boolean onCancel( )
    {
        ScreenManager.show(new SettingsMenu());
        return true;
    }

    public final boolean onConfirm( )
    {
        CareerProgress.reset();
	Upgrades.resetLevels();
        SessionData.reset();
	SettingsMenu.reloadTexts();
        ScreenManager.show(new SettingsMenu());
	return true;
    }
}
