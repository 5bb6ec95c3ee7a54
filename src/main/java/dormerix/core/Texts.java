package dormerix.core;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The game's texts in all its languages. The file holds one line a text: its key,
 * then the text in each language in {@code LanguageMenu}'s order, separated by tabs.
 */
public final class Texts {
    public static int loadedLanguage = -1;
    private final Hashtable texts = new Hashtable();

    public static Texts load( String path, int language ) {
        Texts bundle = new Texts();
        try {
            InputStream in = Texts.class.getResourceAsStream( path );
            InputStreamReader reader = new InputStreamReader( in, "UTF-8" );
            StringBuffer line = new StringBuffer();
            int c;
            do {
                c = reader.read();
                if ( c == '\n' || c == -1 ) {
                    bundle.addLine( line.toString() );
                    line.setLength( 0 );
                } else if ( c != '\r' ) {
                    line.append( (char) c );
                }
            } while ( c != -1 );
            reader.close();
            loadedLanguage = language;
        } catch ( Exception e ) {
            Logger.log( 16, "Texts not loaded: " + path );
        }
        return bundle;
    }

    private void addLine( String line ) {
        int tab = line.indexOf( '\t' );
        if ( tab <= 0 ) {
            return;
        }
        String[] columns = new String[ 8 ];
        int count = 0;
        int start = tab + 1;
        while ( count < columns.length ) {
            int end = line.indexOf( '\t', start );
            columns[ count++ ] = end < 0 ? line.substring( start ) : line.substring( start, end );
            if ( end < 0 ) {
                break;
            }
            start = end + 1;
        }
        texts.put( line.substring( 0, tab ), columns );
    }

    /** The text for the key in the language; English where that language lacks it, the key where all do. */
    public String getText( int language, String key ) {
        String[] columns = (String[]) texts.get( key );
        if ( columns == null ) {
            return key;
        }
        if ( language >= 0 && language < columns.length && columns[ language ] != null ) {
            return columns[ language ];
        }
        return columns[ 0 ];
    }
}
