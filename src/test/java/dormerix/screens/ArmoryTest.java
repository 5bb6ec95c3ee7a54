/*
 * Buys guns and upgrades through the weapon and upgrade screens and checks the career coins and
 * levels. The coin total is set to an exact amount before each purchase, so each price shows as a
 * difference.
 */
package dormerix.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

import dormerix.combat.CareerProgress;
import dormerix.combat.Level;
import dormerix.combat.Upgrades;
import dormerix.core.Phone;
import dormerix.ui.ScreenManager;

/** Guns and upgrades bought from the keys, and kept through an exit. */
public class ArmoryTest {
    /**
     * The phone boots once for the class; each test shows a new main menu so it starts from the
     * top item.
     */
    @BeforeClass
    public static void boot() {
        Phone.bootToMainMenu();
    }

    @Test
    public void aGunIsBoughtWithEnoughCoinsAndThenPlayed() {
        ScreenManager.show( new MainMenuScreen() );
        // Adds the difference, leaving exactly 150 coins whatever earlier tests left.
        CareerProgress.addCoins( 150 - CareerProgress.getCoins() );
        Phone.press( Phone.FIRE );
        Phone.waitFor( WeaponSelectScreen.class );
        Phone.press( Phone.RIGHT );
        // Gun 1 is not yet owned: state -1.
        assertEquals( -1, CareerProgress.getLevelState( 1 ) );
        // Buying gun 1 costs 100: 150 - 100 = 50, and its state becomes 0.
        Phone.press( Phone.LEFT_SOFT );
        assertEquals( 50, CareerProgress.getCoins() );
        assertEquals( 0, CareerProgress.getLevelState( 1 ) );
        Phone.press( Phone.RIGHT );
        Phone.press( Phone.LEFT_SOFT );
        // Gun 2 costs more than the 50 left, so the press buys nothing.
        assertEquals( "too few coins for the machine gun", -1, CareerProgress.getLevelState( 2 ) );
        assertEquals( 50, CareerProgress.getCoins() );
        // Back on the owned gun 1, the same key now starts a game with it.
        Phone.press( Phone.LEFT );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( LoadingScreen.class );
        assertEquals( 1, Level.playerWeapon );
    }

    @Test
    public void upgradesRiseALevelAtATimeForTheirPrice() {
        ScreenManager.show( new MainMenuScreen() );
        // Exactly 1000 coins.
        CareerProgress.addCoins( 1000 - CareerProgress.getCoins() );
        Phone.press( Phone.DOWN );
        Phone.press( Phone.FIRE );
        Phone.waitFor( UpgradeScreen.class );
        // RIGHT selects upgrade 1; two buys raise it to level 2 for 800 in all, leaving 200.
        Phone.press( Phone.RIGHT );
        Phone.press( Phone.LEFT_SOFT );
        Phone.press( Phone.LEFT_SOFT );
        assertEquals( 2, Upgrades.getLevel( 1 ) );
        assertEquals( 200, CareerProgress.getCoins() );
        Phone.press( Phone.LEFT_SOFT );
        assertEquals( "700 is too much", 2, Upgrades.getLevel( 1 ) );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( MainMenuScreen.class );
    }

    @Test
    public void theThirdLevelIsTheLast() {
        // Enough coins that cost does not stop any of the four tries, so level 3 is the cap.
        CareerProgress.addCoins( 5000 );
        for ( int i = 0; i < 4; i++ ) {
            Upgrades.upgrade( 6 );
        }
        assertEquals( 3, Upgrades.getLevel( 6 ) );
        assertFalse( Upgrades.canUpgrade( 6 ) );
        assertEquals( 0, Upgrades.nextCost( 6 ) );
    }
}
