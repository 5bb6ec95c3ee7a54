/*
 * Drives the pause screens of a game booted on a 240 by 400 portrait display, checking that the
 * arrow keys follow the turned layout. The test walks from the pause screen to credits, to a
 * credits confirmation, to the pause menu with its credits text and help pager, and back each
 * time. It waits for each screen before the next key press so that every press lands on the
 * intended screen.
 */
package dormerix.screens;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dormerix.combat.Level;
import dormerix.core.Canvas2;
import dormerix.core.Phone;
import dormerix.ui.ScreenManager;

public class PortraitPauseTest {
    @Test
    public void thePortraitPauseScreenMovesAlongTheTurnedAxis() {
        Phone.bootToMainMenu( 240, 400, Phone.RIGHT_SOFT );
        Phone.play();
        Phone.press( Phone.LEFT_SOFT );
        ScreenManager pause = Phone.waitFor( PauseScreen.class );
        Phone.press( Phone.LEFT );
        // One LEFT press moves the selection to index 1, so the turned list runs along the
        // horizontal keys.
        assertEquals( "left is down the turned list", 1, Phone.field( pause, "selectedIndex" ) );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( CreditsScreen.class );
        Phone.press( Phone.RIGHT_SOFT );
        pause = Phone.waitFor( PauseScreen.class );
        Phone.press( Phone.RIGHT );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( CreditsConfirmScreen.class );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( PauseScreen.class );

        // Two more LEFT presses reach the entry whose FIRE opens the pause menu.
        Phone.press( Phone.LEFT );
        Phone.press( Phone.LEFT );
        Phone.press( Phone.FIRE );
        ScreenManager options = Phone.waitFor( PauseMenu.class );
        Phone.press( Phone.LEFT );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( CreditsTextScreen.class );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( PauseMenu.class );
        Phone.press( Phone.LEFT );
        Phone.press( Phone.LEFT );
        Phone.press( Phone.FIRE );
        ScreenManager help = Phone.waitFor( HelpPagerScreen.class );
        Phone.press( Phone.DOWN );
        // Inside the help pager, DOWN still steps the page index, here to 1.
        assertEquals( 1, Phone.field( help, "index" ) );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( PauseMenu.class );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( PauseScreen.class );

        Phone.press( Phone.RIGHT );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( CreditsConfirmScreen.class );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( MainMenuScreen.class );
        // Confirming out to the main menu is expected to leave Canvas2.mode at 3.
        assertEquals( 3, Canvas2.mode );
    }
}
