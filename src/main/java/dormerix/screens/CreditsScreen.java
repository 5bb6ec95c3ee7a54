package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.ui.MessageBox;
import dormerix.ui.ScreenManager;
import dormerix.graphics.ImageLoader;
import dormerix.system.SettingsMenu;

public final class CreditsScreen extends BaseScreen
{

    private MessageBox text;

    public CreditsScreen( )
    {
        Canvas2.texts.getText(SettingsMenu.languageIndex,"TID_HEADER_CREDITS");
        resetScroll();
	text = new MessageBox( false, 0,  Canvas2.screenHeight/15, Canvas2.screenWidth,Canvas2.screenHeight-2*Canvas2.screenHeight/15);
        text.setText( Canvas2.texts.getText(SettingsMenu.languageIndex,"TID_SURE_GAMEPLAY_RESTART") );
        setSoftkeys(ImageLoader.load("/sb_ok_rot90.png"),ImageLoader.load("/sb_ok_s_rot90.png"), ImageLoader.load("/sb_cancel_rot90.png"), ImageLoader.load("/sb_cancel_s_rot90.png"));

    }

    
    @Override
    public final void relayout( )
    {
        super.relayout( );
        
    }

    public final boolean onConfirm( )
    {
        ScreenManager.show(null);
        Canvas2.gameState = 3;
        ScreenManager.show(new VerticalLoadingScreen());
        return true;
    }

    public final boolean onCancel( )
    {
        ScreenManager.show(new PauseScreen());
        return true;

    }


    public final void draw( )
    {
        text.draw();
    }
}
