/*
 * Checks the pause menu in a landscape game: it freezes play, resumes the same game screen, asks
 * before restarting or leaving, and opens the options with three items. Confirming a restart
 * passes through the loading screen to a new game screen; confirming leave returns to the main
 * menu.
 */
package dormerix.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dormerix.combat.Level;
import dormerix.core.Canvas2;
import dormerix.core.Phone;
import dormerix.ui.ScreenManager;

public class PauseTest {
    @Test
    public void theLandscapePauseMenuResumesRestartsShowsOptionsAndLeaves() {
        Phone.bootToMainMenu();
        Phone.play();
        // Kept to compare the game screen after resuming and after restarting.
        ScreenManager game = ScreenManager.current();
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( InGameMenuScreen.class );
        // While paused, holding LEFT for 300 ms must leave the player's x unchanged.
        float x = Level.player.posX;
        Phone.hold( Phone.LEFT, 300 );
        assertEquals( "the game stands still", x, Level.player.posX, 0.01F );
        Phone.press( Phone.FIRE );
        assertSame( game, Phone.waitFor( GameScreen.class ) );

        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( InGameMenuScreen.class );
        // The second pause item opens the restart dialog; RIGHT_SOFT cancels.
        Phone.press( Phone.DOWN );
        Phone.press( Phone.FIRE );
        Phone.waitFor( AbortGameDialog.class );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( InGameMenuScreen.class );
        Phone.press( Phone.DOWN );
        Phone.press( Phone.DOWN );
        Phone.press( Phone.FIRE );
        ScreenManager options = Phone.waitFor( dormerix.system.OptionsMenu.class );
        // Options opened in a game list three items, without the reset.
        assertEquals( "no reset in a game", 3, ( (java.util.Vector) Phone.field( options, "items" ) ).size() );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( InGameMenuScreen.class );
        Phone.press( Phone.DOWN );
        Phone.press( Phone.FIRE );
        Phone.waitFor( AbortGameDialog.class );
        // Confirming the restart passes through the loading screen, and 5 starts the new game.
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( LoadingScreen.class );
        Phone.sleep( 1500 );
        Phone.press( Phone.KEY_5 );
        assertTrue( "a new game", game != Phone.waitFor( GameScreen.class ) );

        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( InGameMenuScreen.class );
        // UP reaches the leave item; RIGHT_SOFT cancels, and LEFT_SOFT after the next press leaves
        // to the main menu.
        Phone.press( Phone.UP );
        Phone.press( Phone.FIRE );
        Phone.waitFor( AbortConfirmScreen.class );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( InGameMenuScreen.class );
        Phone.press( Phone.UP );
        Phone.press( Phone.FIRE );
        Phone.waitFor( AbortConfirmScreen.class );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( MainMenuScreen.class );
        assertEquals( 3, Canvas2.mode );
    }
}
