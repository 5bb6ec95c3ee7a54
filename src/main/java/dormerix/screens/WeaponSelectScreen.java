/*
 * Weapon shop and picker that cycles through six guns, showing each gun's image, localized name,
 * its price or high score, and the player's coin total. refresh rebuilds every displayed string
 * and the softkeys from CareerProgress for selectedIndex and sets state: 0 for a locked gun the
 * player cannot afford, 1 for a locked gun the player can afford, 2 for an owned gun. OK then
 * starts play with that weapon, buys it, or does nothing. The on-screen arrow buttons (ids 100 and
 * 101) or next and previous step the index with wraparound.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.ui.ArrowButton;
import dormerix.ui.ScreenManager;
import dormerix.ui.Widget;
import dormerix.combat.CareerProgress;
import dormerix.combat.Level;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.graphics.Sprite;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;

public final class WeaponSelectScreen extends BaseScreen
{

    private String name;
    private String label;
    private String valueText;
    private String coinsText;
    /**
     * Index into GUN_NAMES and into the per-gun data of CareerProgress, kept in the range 0 to 5.
     */
    private int selectedIndex = 0;
    private Sprite gunImage = null;
    private Sprite coinsImage = null;
    private int state = 0;
    private String[] GUN_NAMES =
    {
        "TID_GUN_PISTOL",
        "TID_GUN_SHOTGUN",
        "TID_GUN_MACHINEGUN",
        "TID_GUN_RIFLE",
        "TID_GUN_GRENADE",
        "TID_GUN_LASER"
    };

    public WeaponSelectScreen( )
    {
        super( );
        selectedIndex = 0;
	coinsImage = ImageLoader.load ("/padCoins.png");
        refresh( );

        // The right arrow (id 101) is centered at 90% of the screen width and the left one (id
        // 100) at 10%, both centered vertically; width 240 with a 20-pixel arrow gives x 206 and
        // 14.
        ArrowButton a = new ArrowButton( 9 * Canvas2.screenWidth / 10 - ImageBank.scrollRight.getWidth() / 2, Canvas2.screenHeight/ 2 - ImageBank.scrollRight.getHeight() / 2, ImageBank.scrollRight, ImageBank.scrollRightWhite, 101 );
        a.setListener( this );
        a.setDirection( 1.0f );
        addWidget( a );
        a = new ArrowButton( Canvas2.screenWidth / 10 - ImageBank.scrollLeft.getWidth() / 2, Canvas2.screenHeight/ 2 - ImageBank.scrollRight.getHeight() / 2, ImageBank.scrollLeft, ImageBank.scrollLeftWhite, 100 );
        a.setListener( this );
        a.setDirection( -1.0f );
        addWidget( a );
        setSoftkeys(ImageBank.softkeyOk,ImageBank.softkeyOkSelected, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);

    }

    public final void layoutWidgets( )
    {
        int width = viewWidth;
        contentY = 0;
        contentHeight = baseHeight;
    }

    /**
     * Must run after any change to selectedIndex, the coin count or ownership, because paint only
     * draws the cached strings and gunImage.
     */
    private void refresh( )
    {
        name =Canvas2.texts.getText(OptionsMenu.languageIndex,GUN_NAMES[ selectedIndex] );
	if(selectedIndex == 0) gunImage = ImageLoader.load("/guns/pistol.png");
	else if(selectedIndex == 3) gunImage = ImageLoader.load("/guns/rifle.png");
	else if(selectedIndex == 1) gunImage = ImageLoader.load("/guns/shotgun.png");
	else if(selectedIndex == 2) gunImage = ImageLoader.load("/guns/machinegun.png");
	else if(selectedIndex == 4) gunImage = ImageLoader.load("/guns/grenade.png");
	else if(selectedIndex == 5) gunImage = ImageLoader.load("/guns/laser.png");
        // A negative level state marks a gun not yet bought; otherwise the state holds that gun's
        // best score.
        if (CareerProgress.getLevelState(selectedIndex) < 0)
        {
            label = Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_PRICE:");
            valueText = Canvas2.font.format("" + CareerProgress.GUN_PRICES[selectedIndex]);
            if (CareerProgress.canAfford(selectedIndex))
            {
                Sprite softkeyBuy = ImageLoader.load("/sb_buy.png");
                Sprite softkeyBuySelected = ImageLoader.load("/sb_buy_s.png");
                state = 1;
		setSoftkeys(softkeyBuy, softkeyBuySelected, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
            } else
            {
                state = 0;
		// When the player cannot afford the gun the confirm softkey is removed, and onConfirm
		// returns false in state 0.
		setSoftkeys(null, null, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
            }
        } else
        {
            label = Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_HIGHSCORE")+Canvas2.font.format(":");
            valueText = Canvas2.font.format("" + CareerProgress.getLevelState(selectedIndex));
            state = 2;
	    setSoftkeys(ImageBank.softkeyOk,ImageBank.softkeyOkSelected, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
        }
        // Rebuilt on every refresh, so a purchase shows the new coin total at once.
        coinsText = Canvas2.font.format("" + CareerProgress.getCoins());
    }

    @Override
    public final void scroll( int amount )
    {
        super.scroll( amount );
    }

    public final void paint( )
    {
	Renderer.drawSprite(coinsImage, Canvas2.screenWidth, Canvas2.screenHeight/70,24);
	TextRenderer.drawString(coinsText,Canvas2.screenWidth - coinsImage.getWidth()/9, coinsImage.getHeight()/2 + Canvas2.screenHeight/70, 10, 0);

	Renderer.drawSprite(gunImage, Canvas2.screenWidth/2,Canvas2.screenHeight / 2, 3);
        // Text stacks from 1.5 font heights plus 13 pixels, so with font height 12 the name, label
        // and value sit at y 31, 49 and 61.
        int y = 3*Canvas2.font.getHeight()/2;
        int spacing = 3*Canvas2.font.getHeight()/2;
        int labelSpacing = Canvas2.font.getHeight();
        y += 13;
        TextRenderer.drawString( name, Canvas2.screenWidth / 2, y, 3, 0 );
        y += spacing;
        TextRenderer.drawString( label, Canvas2.screenWidth / 2, y, 3, 0 );
        y += labelSpacing;
        TextRenderer.drawString( valueText, Canvas2.screenWidth / 2, y, 3, 0 );
    }

    public final boolean onConfirm( )
    {
        if (state == 2)
        {
            // The chosen index is stored before the loading screen is created.
            Level.playerWeapon = selectedIndex;
            if (Canvas2.screenWidth >= Canvas2.screenHeight)
            {
                ScreenManager.show(new LoadingScreen());
            }
            else
            {
                ScreenManager.show(new VerticalLoadingScreen());
            }
            return true;
        } else if (state == 1)
        {
            // refresh reads the level state again afterwards, so the screen shows whatever state
            // the purchase left for this gun.
            CareerProgress.purchase(selectedIndex);
            refresh( );
            return true;
        }
        return false;
    }

    public final boolean onCancel( )
    {
        ScreenManager.show(new MainMenuScreen());
        return true;
    }

    public final boolean onNext( )
    {
        selectedIndex++;
        // Wraps past the last of the six guns back to the first; onPrevious wraps the other way.
        if( selectedIndex > 5 )
        {
            selectedIndex = 0;
        }
        refresh( );
        return true;
    }

    public final boolean onPrevious( )
    {
        selectedIndex--;
        if( selectedIndex < 0 )
        {
            selectedIndex = 5;
        }
        refresh( );
        return true;
    }
    
    public final boolean onSelect( )
    {
        return onConfirm();
    }


    public final boolean onLeftArrow( )
    {

        // The left arrow key only marks the on-screen left button (id 100) as selected, and
        // returns false when that button is absent.
        Widget a = findWidget( 100 );
        if( a != null )
        {
            a.setSelected( true );
            return true;
        }
        return false;
    }

    public final boolean onRightArrow( )
    {

        Widget a = findWidget( 101 );
        if( a != null )
        {
            a.setSelected( true );
            return true;
        }
        return false;

    }


    public final boolean handleAction( int id, boolean arrow )
    {
        // The base handler gets the first chance, and the arrow ids are handled here only if it
        // declines.
        if( super.handleAction( id, arrow ) == true )
        {
            return true;
        }

        // When the flag is false, id 100 steps back and id 101 steps forward, each through
        // onPrevious or onNext and their refresh; any other id falls through to false.
        if( !arrow )
        {
            clearFocus( );

            if( id == 100 )
            {
                onPrevious( );
                return true;

            } else if( id == 101 )
            {
                onNext( );
                return true;
            }
        }

        return false;
    }


    
}
