/*
 * Holds text items and a selected index, lays them out as a centred column of equal rows, and
 * paints each row as a button image under its text; the arrows wrap around the ends.
 */
package dormerix.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.graphics.Renderer;
import dormerix.system.ImageBank;

/** A list of text items; up and down move the selection, fire takes it as the left soft key does. */
public class ListScreen extends ScreenManager {
    private Vector items = new Vector();
    public int selectedIndex = 0;
    private int itemsTop = 0;
    private int itemHeight = 0;

    public void addItem( String text ) {
        items.addElement( text );
    }

    public void clearItems() {
        items.removeAllElements();
    }

    /** Centres the items on the screen, one button high each. */
    public void layoutItems() {
        // Each row is as tall as the taller of the button image and the font, plus 2 pixels of
        // gap.
        itemHeight = Math.max( ImageBank.buttonGrey.getHeight(), Canvas2.font.getHeight() ) + 2;
        // With a 240-pixel screen and 3 rows of 24 pixels, the top is 84; more rows than fit make
        // it negative.
        itemsTop = ( Canvas2.screenHeight - items.size() * itemHeight ) / 2;
    }

    public boolean onNext() {
        if ( items.size() > 0 ) {
            selectedIndex = ( selectedIndex + 1 ) % items.size();
        }
        return true;
    }

    public boolean onPrevious() {
        if ( items.size() > 0 ) {
            // Adding size minus one before the modulo keeps the index from going negative: from 0
            // with 4 items it goes to 3.
            selectedIndex = ( selectedIndex + items.size() - 1 ) % items.size();
        }
        return true;
    }

    public boolean onSelect() {
        return onConfirm();
    }

    public void paint() {
        if ( itemHeight == 0 ) {
            layoutItems();
        }
        int centre = Canvas2.screenWidth / 2;
        for ( int i = 0; i < items.size(); i++ ) {
            int middle = itemsTop + i * itemHeight + itemHeight / 2;
            Renderer.drawSprite( i == selectedIndex ? ImageBank.buttonSelected : ImageBank.buttonGrey, centre, middle, Graphics.VCENTER | Graphics.HCENTER );
            TextRenderer.drawString( (String) items.elementAt( i ), centre, middle, Graphics.VCENTER | Graphics.HCENTER, 0 );
        }
    }
}
