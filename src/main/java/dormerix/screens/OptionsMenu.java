package dormerix.screens;

import java.util.Vector;

import dormerix.core.Canvas2;
import dormerix.core.TextDrawer;
import dormerix.combat.CareerProgress;
import dormerix.combat.Upgrades;
import dormerix.ui.ScreenManager;
import dormerix.system.ImageBank;
import dormerix.system.SettingsMenu;
import dormerix.system.SoundPlayer;

public final class OptionsMenu extends BaseScreen
{

    private Vector items;

    public OptionsMenu( )
    {
        items = new Vector( );
        setSoftkeys(ImageBank.softkeyOk,ImageBank.softkeyOkSelected, ImageBank.softkeyCancel, ImageBank.softkeyCancelSelected);
	items = TextDrawer.wrapText(Canvas2.texts.getText(SettingsMenu.languageIndex,"TID_ENABLESOUND"),"+", Canvas2.screenWidth, 0);
    }

    public final void draw( )
    {
        int x = viewWidth >> 1;
        int lineHeight = Canvas2.font.getHeight( );
        int visibleItems = Canvas2.screenHeight / 2;
        int startY = visibleItems;
        for( int i = 0; i < items.size( ); i++ )
        {
            int y = startY + i * lineHeight;
            String text = (String) items.elementAt( i );
            TextDrawer.drawString(text, x, y, 3, 0);
        }
    }

    public final boolean onConfirm( )
    {
        Canvas2.soundPlayer.enableSound( );
        if(SoundPlayer.currentVolume == 0) SoundPlayer.currentVolume = SoundPlayer.maxVolume;
        SettingsMenu.soundOn = true;
        resumeGame();
        return true;
    }

    public final boolean onCancel( )
    {
        Canvas2.soundPlayer.disableSound( );
        if(SoundPlayer.currentVolume != 0) SoundPlayer.currentVolume = 0;
        SettingsMenu.soundOn = false;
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
