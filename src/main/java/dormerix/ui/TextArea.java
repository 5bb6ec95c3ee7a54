package dormerix.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;

/**
 * Word-wrapped text in a box; "+" breaks a line. It scrolls with the arrows while
 * they are held, and on a portrait screen it is drawn turned a quarter turn.
 */
public final class TextArea {
    private static final int SCROLL_TIME = 150;

    private boolean centered;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final boolean rotated;
    private Vector lines = new Vector();
    private int topLine = 0;
    private int scrollTime = 0;

    /** A centered area centres its lines; text that starts with \u00ff is centred too. */
    public TextArea( boolean centered, int x, int y, int width, int height ) {
        this.centered = centered;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotated = Canvas2.screenWidth < Canvas2.screenHeight;
    }

    public void setText( String text ) {
        boolean marked = text.length() > 0 && text.charAt( 0 ) == '\u00ff';
        if ( marked ) {
            text = text.substring( 1 );
            centered = true;
        }
        lines = TextRenderer.wrapText( text, "+", rotated ? height : width, 0 );
        topLine = 0;
        scrollTime = SCROLL_TIME; // a key that went down before this page (still latched) does not scroll it
    }

    private int visibleLines() {
        return Math.max( 1, ( rotated ? width : height ) / Canvas2.font.getHeight() );
    }

    public boolean canScrollUp() {
        return topLine > 0;
    }

    public boolean canScrollDown() {
        return topLine + visibleLines() < lines.size();
    }

    /** Down (on a turned screen: left, which is then down) shows the later lines. */
    public void update( int delta ) {
        boolean down = rotated ? Canvas2.isLeftHeld() : Canvas2.isDownHeld();
        boolean up = rotated ? Canvas2.isRightHeld() : Canvas2.isUpHeld();
        if ( !down && !up ) {
            scrollTime = 0;
            return;
        }
        scrollTime -= delta;
        if ( scrollTime > 0 ) {
            return;
        }
        scrollTime = SCROLL_TIME;
        if ( down && canScrollDown() ) {
            topLine++;
        } else if ( up && canScrollUp() ) {
            topLine--;
        }
    }

    public void paint() {
        int lineHeight = Canvas2.font.getHeight();
        int last = Math.min( lines.size(), topLine + visibleLines() );
        for ( int i = topLine; i < last; i++ ) {
            String line = (String) lines.elementAt( i );
            int step = ( i - topLine ) * lineHeight;
            if ( rotated ) {
                TextRenderer.drawStringRotated( line, x + width - step, centered ? y + height / 2 : y, Graphics.TOP | ( centered ? Graphics.HCENTER : Graphics.LEFT ), 0 );
            } else {
                TextRenderer.drawString( line, centered ? x + width / 2 : x, y + step, Graphics.TOP | ( centered ? Graphics.HCENTER : Graphics.LEFT ), 0 );
            }
        }
    }
}
