/*
 * Full-screen text page that shows one localized text in a TextArea with rotated OK and cancel
 * softkeys. OK clears the current screen, sets mode 3 and opens a VerticalLoadingScreen, while
 * Cancel returns to PauseScreen.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.ui.TextArea;
import dormerix.ui.ScreenManager;
import dormerix.graphics.ImageLoader;
import dormerix.system.OptionsMenu;

public final class CreditsScreen extends BaseScreen
{

    private TextArea text;

    public CreditsScreen( )
    {
        Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_HEADER_CREDITS");
        layoutWidgets();
	// Leaves a band of screenHeight/15 above and below the area, so a screen height of 300 gives y
	// 20 and height 260.
	text = new TextArea( false, 0,  Canvas2.screenHeight/15, Canvas2.screenWidth,Canvas2.screenHeight-2*Canvas2.screenHeight/15);
        text.setText( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_SURE_GAMEPLAY_RESTART") );
        setSoftkeys(ImageLoader.load("/sb_ok_rot90.png"),ImageLoader.load("/sb_ok_s_rot90.png"), ImageLoader.load("/sb_cancel_rot90.png"), ImageLoader.load("/sb_cancel_s_rot90.png"));

    }

    
    @Override
    public final void layoutWidgets( )
    {
        super.layoutWidgets( );
        
    }

    public final boolean onConfirm( )
    {
        ScreenManager.show(null);
        Canvas2.mode = 3;
        ScreenManager.show(new VerticalLoadingScreen());
        return true;
    }

    public final boolean onCancel( )
    {
        ScreenManager.show(new PauseScreen());
        return true;

    }


    public final void paint( )
    {
        text.paint();
    }
}
