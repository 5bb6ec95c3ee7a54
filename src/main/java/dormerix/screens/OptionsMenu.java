/*
 * Sound prompt screen that draws its wrapped prompt lines centered from mid-screen downward. OK
 * turns sound on and Cancel turns it off, and either choice then loads saved career and upgrade
 * data and shows LogoScreen. The shared settings live in dormerix.system.OptionsMenu, which is
 * written fully qualified because this class has the same simple name.
 */
package dormerix.screens;

import java.util.Vector;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.combat.CareerProgress;
import dormerix.combat.Upgrades;
import dormerix.ui.ScreenManager;
import dormerix.system.ImageBank;
import dormerix.system.SoundPlayer;

public final class OptionsMenu extends BaseScreen
{

    private Vector items;

    public OptionsMenu( )
    {
        items = new Vector( );
        setSoftkeys(ImageBank.softkeyOk,ImageBank.softkeyOkSelected, ImageBank.softkeyCancel, ImageBank.softkeyCancelSelected);
	// The returned Vector holds the lines that paint draws, one per font height.
	items = TextRenderer.wrapText(Canvas2.texts.getText(dormerix.system.OptionsMenu.languageIndex,"TID_ENABLESOUND"),"+", Canvas2.screenWidth, 0);
    }

    public final void paint( )
    {
        int x = viewWidth >> 1;
        int lineHeight = Canvas2.font.getHeight( );
        // Despite its name this is half the screen height, used as the y of the first line.
        int visibleItems = Canvas2.screenHeight / 2;
        int startY = visibleItems;
        for( int i = 0; i < items.size( ); i++ )
        {
            int y = startY + i * lineHeight;
            String text = (String) items.elementAt( i );
            TextRenderer.drawString(text, x, y, 3, 0);
        }
    }

    public final boolean onConfirm( )
    {
        Canvas2.soundPlayer.enableSound( );
        // Restores full volume only when it was muted, so an existing nonzero level is kept.
        if(SoundPlayer.currentVolume == 0) SoundPlayer.currentVolume = SoundPlayer.maxVolume;
        dormerix.system.OptionsMenu.soundOn = true;
        resumeGame();
        return true;
    }

    public final boolean onCancel( )
    {
        Canvas2.soundPlayer.disableSound( );
        if(SoundPlayer.currentVolume != 0) SoundPlayer.currentVolume = 0;
        dormerix.system.OptionsMenu.soundOn = false;
        resumeGame();
        return true;
    }

    public final boolean onBack( )
    {
        return closeScreen();
    }

    public final boolean onSelect( )
    {
        return onConfirm();
    }

    private static void resumeGame( )
    {
        CareerProgress.load();
	Upgrades.load();
        ScreenManager.show( new LogoScreen() );
    }
}
