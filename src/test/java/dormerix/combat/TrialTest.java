/*
 * Checks the trial limits by setting them on the canvas after booting, since no properties give
 * the full game. The first game ends on the 1500 ms time limit; the second, with time to spare,
 * ends on the one-game limit.
 */
package dormerix.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dormerix.core.Canvas2;
import dormerix.core.Phone;
import dormerix.screens.GameScreen;
import dormerix.screens.LoadingScreen;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.ScoreScreen;
import dormerix.screens.WeaponSelectScreen;

/** The trial's limits, as the splash screen sets them from the MIDlet's properties. */
public class TrialTest {
    @Test
    public void playEndsWhenTheTrialTimeOrItsGamesAreSpent() {
        Phone.bootToMainMenu();
        assertFalse( "no properties: the whole game", Canvas2.demoMode );
        // Set after the main menu so they apply to the next game only.
        Canvas2.demoTimeLimited = true;
        Canvas2.demoTimeLimit = 1500;
        Canvas2.demoGameLimited = true;
        Canvas2.demoGameLimit = 1;
        play();
        Phone.waitFor( GameScreen.class );
        // 500 ms into the 1500 ms limit the level is still running.
        Phone.sleep( 500 );
        assertTrue( Level.running );
        Phone.waitFor( ScoreScreen.class );
        assertFalse( Level.running );
        // The time limit has been counted down to zero or below.
        assertTrue( Canvas2.demoTimeLimit <= 0 );

        // 60 s leaves the game count as the only limit that can end the second game.
        Canvas2.demoTimeLimit = 60000;
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( MainMenuScreen.class );
        play();
        Phone.waitFor( ScoreScreen.class );
        assertEquals( "no games left", -1, Canvas2.demoGameLimit );
    }

    private static void play() {
        // Unlike Phone.play, this waits for the loading screen, presses FIRE instead of 5, and
        // leaves the waiting for the game screen to its caller.
        Phone.press( Phone.FIRE );
        Phone.waitFor( WeaponSelectScreen.class );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( LoadingScreen.class );
        Phone.sleep( 1500 );
        Phone.press( Phone.FIRE );
    }
}
