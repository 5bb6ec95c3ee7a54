/*
 * Checks the language texts two ways: picking the eighth language by keys must make the text table
 * answer in that column, and every line of the text resource must carry a key and eight non-empty
 * texts.
 */
package dormerix.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;

import dormerix.core.Canvas2;
import dormerix.core.Phone;
import dormerix.system.OptionsMenu;

public class LanguageTest {
    @Test
    public void theChosenLanguageIsTheOneEveryTextIsShownIn() {
        Phone.boot( 400, 240 );
        // Seven DOWNs from the first language select index 7.
        for ( int i = 0; i < 7; i++ ) {
            Phone.press( Phone.DOWN );
        }
        // LEFT_SOFT chooses a language as FIRE does in the boot test.
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( dormerix.screens.OptionsMenu.class );
        assertEquals( 7, OptionsMenu.languageIndex );
        assertEquals( "Ses açılsın mı?", Canvas2.texts.getText( OptionsMenu.languageIndex, "TID_ENABLESOUND" ) );
        assertEquals( "Oyna", Canvas2.texts.getText( OptionsMenu.languageIndex, "TID_PLAY" ) );
    }

    @Test
    public void everyTextStandsInAllEightLanguages() throws Exception {
        BufferedReader in = new BufferedReader( new InputStreamReader( getClass().getResourceAsStream( "/gameTexts.EEE" ), "UTF-8" ) );
        int texts = 0;
        for ( String line = in.readLine(); line != null; line = in.readLine(), texts++ ) {
            // The limit of -1 keeps trailing empty columns, so a missing last text leaves 9
            // columns and is caught by the emptiness check below.
            String[] columns = line.split( "\t", -1 );
            assertEquals( line, 9, columns.length );
            // Column 0 is the text's key; columns 1 to 8 are the eight languages.
            for ( int i = 1; i < 9; i++ ) {
                assertTrue( line, columns[ i ].trim().length() > 0 );
            }
        }
        assertTrue( texts > 60 );
    }
}
