/*
 * End-of-round results screen. The constructor copies the wave, score and coin count from Level
 * and Hud, records a new best score for the weapon played and banks the coins. paint shows the
 * three values as centered label and value pairs. OK replays through a loading screen that matches
 * the orientation, and the home softkey sets mode 3 and returns to MainMenuScreen.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.ui.ScreenManager;
import dormerix.combat.CareerProgress;
import dormerix.combat.Hud;
import dormerix.combat.Level;
import dormerix.graphics.ImageLoader;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;

public final class ScoreScreen extends BaseScreen
{
    private int score;
    private int coins;
    private int wave;

    public final void layoutWidgets( )
    {
    }

    public ScoreScreen( )
    {
        super( );
	ImageLoader.clearCache();
	ImageBank.menuBackground = ImageLoader.load("/menu_bg.png");
        score = Hud.score;
	coins = Hud.coinCount;
	wave = Level.wave;
        // The best score is stored per weapon index and only overwritten when beaten; this and
        // addCoins run in the constructor, so each new ScoreScreen banks the round's coins again.
        if(score > CareerProgress.getLevelState(Level.playerWeapon))CareerProgress.setLevelState(Level.playerWeapon, score);
        CareerProgress.addCoins(coins);
	setSoftkeys(ImageBank.softkeyReplay, ImageBank.softkeyReplaySelected, ImageBank.softkeyHome, ImageBank.softkeyHomeSelected);
    }
    
    public final void scroll(int amount)
    {
        contentY += amount;
    }

    public final void paint( )
    {
        String txt = null;
	
        int spacing = 2*Canvas2.font.getHeight();
        // Starts four lines above center. With font height 10 and screen height 320, the six lines
        // land at y 120, 130, 150, 160, 180 and 190.
        int y = Canvas2.screenHeight/2 - 4*Canvas2.font.getHeight();
        txt = Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_WAVES");
        TextRenderer.drawString( txt, Canvas2.screenWidth / 2, y, 3, 0 );
        y += Canvas2.font.getHeight();
        TextRenderer.drawString( Canvas2.font.format("" + wave),Canvas2.screenWidth / 2, y, 3, 0 );
  	y += spacing;
        txt = Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_SCORE");
        TextRenderer.drawString( txt, Canvas2.screenWidth / 2, y, 3, 0 );
        y += Canvas2.font.getHeight();
        TextRenderer.drawString( Canvas2.font.format("" + score),Canvas2.screenWidth / 2, y, 3, 0 );
        y += spacing;
        txt = Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_COINS");
        TextRenderer.drawString( txt, Canvas2.screenWidth / 2, y, 3, 0 );
        y += Canvas2.font.getHeight();
        TextRenderer.drawString( Canvas2.font.format("" + coins),Canvas2.screenWidth / 2, y, 3, 0 );

    }

    public final boolean onConfirm( )
    {
        // Square or landscape screens use LoadingScreen, portrait ones VerticalLoadingScreen.
        if (Canvas2.screenWidth >= Canvas2.screenHeight)
        {
            ScreenManager.show(new LoadingScreen());
        }
        else
        {
            ScreenManager.show(new VerticalLoadingScreen());
        }
        return true;
    }

    public final boolean onCancel( )
    {
        Canvas2.mode = 3;
        ScreenManager.show(new MainMenuScreen());
        return true;
    }
    
    public final boolean onSelect( )
    {
        return onConfirm();
    }
}
