/*
 * Checks that the game survives being taken away by the phone twice: first through the canvas
 * notify calls, then through the application lifecycle calls. Each time the game must land on the
 * in-game menu with the tune stopped. On return the tune is asked for again, and FIRE resumes the
 * game screen. The assertions inspect only the prefix of Config.emptyValue.
 */
package dormerix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dormerix.combat.CareerProgress;
import dormerix.combat.Config;
import dormerix.core.Phone;
import dormerix.screens.GameScreen;
import dormerix.screens.InGameMenuScreen;

/** The phone takes the game away (hideNotify, pauseApp) and gives it back (showNotify, startApp). */
public class PhonePauseTest {
    @Test
    public void aGameLeftByThePhoneIsSavedPausedAndItsTuneComesBack() throws Exception {
        Phone.bootToMainMenu( 400, 240, Phone.LEFT_SOFT );
        Phone.play();
        CareerProgress.addCoins( 40 );
        Application.canvas.hideNotify();
        Phone.waitFor( InGameMenuScreen.class );
        assertTrue( "the tune stopped", Config.emptyValue.startsWith( "t1" ) );
        // The first int of the UserCareer record is the 40 coins added after play began, so hiding
        // also wrote the career out.
        assertEquals( "the coins are saved", 40, RecordStorage.openForReading( "UserCareer" ).getInputStream().readInt() );
        Application.canvas.showNotify();
        // The sleep gives the resumed game time to ask for the tune before the check.
        Phone.sleep( 200 );
        assertTrue( "the game tune was asked for again", Config.emptyValue.startsWith( "s" ) || Config.emptyValue.startsWith( "start" ) );

        Phone.press( Phone.FIRE );
        Phone.waitFor( GameScreen.class );
        // The second round uses pauseApp and startApp instead of the canvas callbacks.
        Application.getInstance().pauseApp();
        Phone.waitFor( InGameMenuScreen.class );
        assertTrue( Config.emptyValue.startsWith( "t1" ) );
        Application.getInstance().startApp();
        Phone.sleep( 300 );
        assertTrue( Config.emptyValue.startsWith( "s" ) );
        Phone.press( Phone.FIRE );
        assertNotNull( Phone.waitFor( GameScreen.class ) );
    }
}
