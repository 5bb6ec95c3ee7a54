/*
 * Checks that coins, a purchase, a level state and an upgrade set before exiting from the main
 * menu are read back from storage afterwards.
 */
package dormerix.screens;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dormerix.combat.CareerProgress;
import dormerix.combat.Upgrades;
import dormerix.core.Canvas2;
import dormerix.core.Phone;

public class ProgressTest {
    @Test
    public void coinsGunsAndUpgradesAreReadBackAfterAnExit() {
        Phone.bootToMainMenu();
        CareerProgress.addCoins( 920 );
        CareerProgress.purchase( 3 );
        CareerProgress.setLevelState( 0, 345 );
        Upgrades.upgrade( 2 );
        Phone.press( Phone.UP );
        Phone.press( Phone.FIRE );
        Phone.waitFor( ExitConfirmScreen.class );
        Phone.press( Phone.LEFT_SOFT );
        // Polls at most 100 times at 50 ms, about 5 seconds, until Canvas2.looping goes false,
        // before reading anything back.
        for ( int i = 0; i < 100 && Canvas2.looping; i++ ) {
            Phone.sleep( 50 );
        }
        // Memory is cleared first, so the asserted values can only come from load.
        CareerProgress.reset();
        Upgrades.resetLevels();
        CareerProgress.load();
        Upgrades.load();
        // The expected 120 is 800 below the 920 added.
        assertEquals( 120, CareerProgress.getCoins() );
        assertEquals( 0, CareerProgress.getLevelState( 3 ) );
        assertEquals( 345, CareerProgress.getLevelState( 0 ) );
        assertEquals( -1, CareerProgress.getLevelState( 4 ) );
        assertEquals( 1, Upgrades.getLevel( 2 ) );
    }
}
