package dormerix.ui;

import javax.microedition.lcdui.Graphics;

import dormerix.core.TextRenderer;

/** A thing on a screen with a place, an id, a label, and a selected state. */
public class Widget {
    public int x;
    public int y;
    public int id;
    protected String label = null;
    protected int column = 0;
    boolean selected = false;
    private boolean visible = true;
    ScreenManager listener = null;

    public Widget( int x, int y, int id ) {
        this.x = x;
        this.y = y;
        this.id = id;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    /** The style its label is drawn in. */
    public void setColumn( int column ) {
        this.column = column;
    }

    public void setSelected( boolean selected ) {
        this.selected = selected;
    }

    public void setVisible( boolean visible ) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** The screen told when the widget is let go. */
    public void setListener( ScreenManager listener ) {
        this.listener = listener;
    }

    public void paint() {
        if ( visible && label != null ) {
            TextRenderer.drawString( label, x, y, Graphics.TOP | Graphics.HCENTER, column );
        }
    }
}
