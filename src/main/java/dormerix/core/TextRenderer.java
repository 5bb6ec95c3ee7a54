package dormerix.core;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import dormerix.graphics.Renderer;

/**
 * The game's text, drawn with the phone's own font in white, outlined. Text is drawn as it stands,
 * or turned a quarter turn clockwise for the portrait layouts, which are read with the
 * phone held sideways.
 */
public final class TextRenderer {
    private static final Font FONT = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM );
    private static final int COLOR = 0xFFFFFF;
    private static Hashtable turned = new Hashtable();

    public static int getHeight() {
        return FONT.getHeight();
    }

    /** The text as the font can show it. */
    public static String format( String text ) {
        return text;
    }

    /** Draws the text as the screen is laid out: turned when the screen is portrait. */
    public static void drawString( String text, int x, int y, int anchor ) {
        if ( Canvas2.screenWidth < Canvas2.screenHeight ) {
            drawStringRotated( text, x, y, anchor, 0 );
        } else {
            drawString( text, x, y, anchor, 0 );
        }
    }

    public static void drawString( String text, int x, int y, int anchor, int style ) {
        if ( ( anchor & Graphics.VCENTER ) != 0 ) {
            y -= FONT.getHeight() / 2;
            anchor = ( anchor & ~Graphics.VCENTER ) | Graphics.TOP;
        }
        if ( ( anchor & ( Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE ) ) == 0 ) {
            anchor |= Graphics.TOP;
        }
        if ( ( anchor & ( Graphics.LEFT | Graphics.RIGHT | Graphics.HCENTER ) ) == 0 ) {
            anchor |= Graphics.LEFT;
        }
        Graphics g = Renderer.getGraphics();
        g.setFont( FONT );
        // a dark outline keeps the white text readable on light ground too
        g.setColor( 0 );
        g.drawString( text, x - 1, y, anchor );
        g.drawString( text, x + 1, y, anchor );
        g.drawString( text, x, y - 1, anchor );
        g.drawString( text, x, y + 1, anchor );
        g.setColor( COLOR );
        g.drawString( text, x, y, anchor );
    }

    public static void drawStringRotated( String text, int x, int y, int anchor ) {
        drawStringRotated( text, x, y, anchor, 0 );
    }

    /** Draws the text turned clockwise; the anchor is read in the text's own frame. */
    public static void drawStringRotated( String text, int x, int y, int anchor, int style ) {
        if ( text.length() == 0 ) {
            return;
        }
        int width = FONT.stringWidth( text );
        int height = FONT.getHeight();
        int top = y;
        if ( ( anchor & Graphics.HCENTER ) != 0 ) {
            top = y - width / 2;
        } else if ( ( anchor & Graphics.RIGHT ) != 0 ) {
            top = y - width;
        }
        int left = x - height;
        if ( ( anchor & Graphics.VCENTER ) != 0 ) {
            left = x - height / 2;
        } else if ( ( anchor & ( Graphics.BOTTOM | Graphics.BASELINE ) ) != 0 ) {
            left = x;
        }
        Image image = (Image) turned.get( text );
        if ( image == null ) {
            Image canvas = Image.createImage( width, height );
            Graphics g = canvas.getGraphics();
            g.setColor( 0 );
            g.fillRect( 0, 0, width, height );
            g.setFont( FONT );
            g.setColor( COLOR );
            g.drawString( text, 0, 0, Graphics.TOP | Graphics.LEFT );
            int[] pixels = new int[ width * height ];
            canvas.getRGB( pixels, 0, width, 0, 0, width, height );
            for ( int i = 0; i < pixels.length; i++ ) {
                // the black ground becomes clear, the glyphs stay
                pixels[ i ] = ( pixels[ i ] & 0xFFFFFF ) == 0 ? 0 : pixels[ i ] | 0xFF000000;
            }
            image = Image.createRGBImage( pixels, width, height, true );
            if ( turned.size() > 64 ) {
                turned.clear();
            }
            turned.put( text, image );
        }
        Renderer.getGraphics().drawRegion( image, 0, 0, width, height, Sprite.TRANS_ROT90, left, top, Graphics.TOP | Graphics.LEFT );
    }

    /** Splits the text at each separator, then wraps each part to the width. */
    public static Vector wrapText( String text, String separator, int width, int style ) {
        Vector lines = new Vector();
        int start = 0;
        while ( true ) {
            int end = text.indexOf( separator, start );
            String part = end < 0 ? text.substring( start ) : text.substring( start, end );
            wrap( part, width, lines );
            if ( end < 0 ) {
                return lines;
            }
            start = end + separator.length();
        }
    }

    private static void wrap( String part, int width, Vector lines ) {
        String line = "";
        int start = 0;
        while ( start <= part.length() ) {
            int end = part.indexOf( ' ', start );
            if ( end < 0 ) {
                end = part.length();
            }
            String word = part.substring( start, end );
            String joined = line.length() == 0 ? word : line + " " + word;
            if ( line.length() > 0 && FONT.stringWidth( joined ) > width ) {
                lines.addElement( line );
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        lines.addElement( line );
    }
}
