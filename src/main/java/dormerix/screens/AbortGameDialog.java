package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.ui.Label;
import dormerix.ui.ScreenManager;
import dormerix.system.ImageBank;
import dormerix.system.Layout;
import dormerix.system.SettingsMenu;

public final class AbortGameDialog extends BackgroundScreen
{

    public AbortGameDialog( )
    {
        super( Layout.margin,0, Canvas2.screenWidth - 2 * Layout.margin, Layout.dialogHeight, false );
        layoutWidgets( );

        Label nameLabel = new Label( Canvas2.texts.getText(SettingsMenu.languageIndex,"ABORT_GAME_HEADER") );
        addWidget( nameLabel );
        setMessage( Canvas2.texts.getText(SettingsMenu.languageIndex,"TID_SURE_GAMEPLAY_RESTART") );
        setSoftkeys(ImageBank.softkeyOk,ImageBank.softkeyOkSelected, ImageBank.softkeyCancel, ImageBank.softkeyCancelSelected);

    }

    public final boolean onCancel( )
    {
        ScreenManager.show(new InGameMenuScreen());
        return true;
    }

    public final boolean onConfirm( )
    {
        ScreenManager.show(null);
        Canvas2.gameState = 3;
        ScreenManager.show(new LoadingScreen());
        return true;
    }
}
