package dormerix.ui;

import dormerix.core.Canvas2;

/** A line of text at the top of its screen, such as a screen's or a dialog's title. */
public final class Label extends Widget {
    public Label( String text ) {
        super( Canvas2.screenWidth / 2, 2, -1 );
        setLabel( text );
    }
}
