/*
 * Walks by keys from the language menu to the main menu: language, sound answered no, then the
 * logo and splash screens, which pass with no key pressed.
 */
package dormerix.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import dormerix.core.Canvas2;
import dormerix.core.Phone;

public class BootTest {
    @Test
    public void theKeysLeadFromTheLanguageMenuToTheMainMenu() {
        Phone.boot( 400, 240 );
        assertEquals( 400, Canvas2.screenWidth );
        // DOWN then UP returns to the first language before FIRE picks it.
        Phone.press( Phone.DOWN );
        Phone.press( Phone.UP );
        Phone.press( Phone.FIRE );
        Phone.waitFor( OptionsMenu.class );
        // RIGHT_SOFT answers no to the sound question.
        Phone.press( Phone.RIGHT_SOFT );
        assertFalse( Canvas2.soundPlayer.isSoundEnabled() );
        Phone.waitFor( LogoScreen.class );
        Phone.waitFor( SplashScreen.class );
        Phone.waitFor( MainMenuScreen.class );
        assertEquals( 3, Canvas2.mode );
    }
}
