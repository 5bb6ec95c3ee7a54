/*
 * Checks that the exit item asks first: cancelling returns to the main menu, and confirming stops
 * the canvas loop, destroys the MIDlet and leaves the career saved in the UserCareer record store.
 */
package dormerix.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import dormerix.combat.CareerProgress;
import dormerix.core.Canvas2;
import dormerix.core.Phone;
import dormerix.system.Application;
import dormerix.system.RecordStorage;

public class ExitTest {
    @Test
    public void exitAsksThenOkOnTheLeftSavesAndEndsTheMidlet() {
        Phone.bootToMainMenu();
        CareerProgress.addCoins( 70 );
        // UP from the top item reaches exit.
        Phone.press( Phone.UP );
        Phone.press( Phone.FIRE );
        Phone.waitFor( ExitConfirmScreen.class );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( MainMenuScreen.class );
        Phone.press( Phone.UP );
        Phone.press( Phone.FIRE );
        Phone.waitFor( ExitConfirmScreen.class );
        Phone.press( Phone.LEFT_SOFT );
        // Polls up to 100 × 50 ms, 5 s, for the MIDlet to go.
        for ( int i = 0; i < 100 && Application.getInstance() != null; i++ ) {
            Phone.sleep( 50 );
        }
        assertFalse( Canvas2.looping );
        assertNull( "the MIDlet is destroyed", Application.getInstance() );
        assertNotNull( "the career is saved", RecordStorage.openForReading( "UserCareer" ).getInputStream() );
    }
}
