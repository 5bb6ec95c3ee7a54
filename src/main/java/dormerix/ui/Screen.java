package dormerix.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.graphics.Renderer;

/** A screen shown as a box, such as a dialog, with a message wrapped inside it. */
public class Screen extends ScreenManager {
    private static final int DIALOG_PADDING = 6;

    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected boolean modal;
    /** whether the box is filled, dimming what lies behind it */
    public boolean dimBackground = true;
    private Vector message = new Vector();

    public Screen( int x, int y, int width, int height, boolean modal ) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.modal = modal;
    }

    /** The message; a leading \u00ff, the credits' mark, is not shown. */
    public void setMessage( String text ) {
        if ( text.length() > 0 && text.charAt( 0 ) == '\u00ff' ) {
            text = text.substring( 1 );
        }
        message = TextRenderer.wrapText( text, "+", width - 2 * DIALOG_PADDING, 0 );
    }

    public void paint() {
        if ( dimBackground ) {
            Renderer.setColor( 0x202840 );
            Renderer.fillRect( x, y, width, height );
        }
        int lineHeight = Canvas2.font.getHeight();
        int top = y + ( height - message.size() * lineHeight ) / 2;
        if ( top < y + 2 * lineHeight ) {
            top = y + 2 * lineHeight;
        }
        for ( int i = 0; i < message.size() && top + lineHeight <= y + height; i++, top += lineHeight ) {
            TextRenderer.drawString( (String) message.elementAt( i ), x + width / 2, top, Graphics.TOP | Graphics.HCENTER, 0 );
        }
    }
}
