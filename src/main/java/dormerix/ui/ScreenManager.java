package dormerix.ui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import dormerix.core.Canvas2;
import dormerix.core.KeyEvent;
import dormerix.graphics.Renderer;
import dormerix.graphics.Sprite;

/**
 * The base of every screen, and through its statics the holder of the one screen shown.
 * A screen gets the keys as handlers: the left soft key {@link #onConfirm}, the right one
 * {@link #onCancel}, the fire key and 5 {@link #onSelect}, and the arrows.
 */
public class ScreenManager {
    private static ScreenManager current = null;

    public int screenId = 0;
    public boolean closed = false;
    public int totalDistance = 0;
    protected ScreenManager parent = null;

    protected int viewWidth;
    protected int viewHeight;
    protected int scrollX;
    protected int contentY;
    protected int baseHeight;
    protected int contentHeight;
    protected int layoutTop;

    private Vector widgets = new Vector();
    private Sprite leftSoftkey = null;
    private Sprite leftSoftkeySelected = null;
    private Sprite rightSoftkey = null;
    private Sprite rightSoftkeySelected = null;
    private boolean leftPressed = false;
    private boolean rightPressed = false;

    public ScreenManager() {
        layoutWidgets();
    }

    public static void show( ScreenManager screen ) {
        if ( current != null ) {
            current.onHide();
        }
        current = screen;
        if ( screen != null ) {
            screen.onShow();
        }
    }

    public static ScreenManager current() {
        return current;
    }

    /** Lays the screen's view out over the whole screen. */
    public void layoutWidgets() {
        viewWidth = Canvas2.screenWidth;
        viewHeight = Canvas2.screenHeight;
        scrollX = 0;
        contentY = 0;
        layoutTop = 0;
        baseHeight = viewHeight;
        contentHeight = baseHeight;
    }

    public void scroll( int amount ) {
        contentY += amount;
    }

    public void setParent( ScreenManager parent ) {
        this.parent = parent;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void update( int delta ) {
    }

    public void drawBackground() {
    }

    public void paint() {
    }

    public void drawOverlay() {
    }

    /** Draws the screen's widgets, then its soft keys in the bottom corners. */
    public void paintWidgets() {
        for ( int i = 0; i < widgets.size(); i++ ) {
            ( (Widget) widgets.elementAt( i ) ).paint();
        }
        Sprite left = leftPressed ? leftSoftkeySelected : leftSoftkey;
        if ( left != null ) {
            Renderer.drawSprite( left, 0, Canvas2.screenHeight, Graphics.BOTTOM | Graphics.LEFT );
        }
        Sprite right = rightPressed ? rightSoftkeySelected : rightSoftkey;
        if ( right != null ) {
            Renderer.drawSprite( right, Canvas2.screenWidth, Canvas2.screenHeight, Graphics.BOTTOM | Graphics.RIGHT );
        }
    }

    public void setSoftkeys( Sprite left, Sprite leftSelected, Sprite right, Sprite rightSelected ) {
        leftSoftkey = left;
        leftSoftkeySelected = leftSelected;
        rightSoftkey = right;
        rightSoftkeySelected = rightSelected;
    }

    public void addWidget( Widget widget ) {
        widgets.addElement( widget );
    }

    public Button findWidget( int id ) {
        for ( int i = 0; i < widgets.size(); i++ ) {
            Object widget = widgets.elementAt( i );
            if ( widget instanceof Button && ( (Button) widget ).id == id ) {
                return (Button) widget;
            }
        }
        return null;
    }

    public void clearFocus() {
        for ( int i = 0; i < widgets.size(); i++ ) {
            ( (Widget) widgets.elementAt( i ) ).setSelected( false );
        }
    }

    /** The focus goes from the soft keys to the screen's selected widget. */
    public void focusSelected() {
        clearPressed();
    }

    public boolean confirmPressed() {
        leftPressed = true;
        return true;
    }

    public boolean backPressed() {
        rightPressed = true;
        return true;
    }

    public void clearPressed() {
        leftPressed = false;
        rightPressed = false;
    }

    public boolean onConfirm() {
        return false;
    }

    public boolean onCancel() {
        return false;
    }

    public boolean onSelect() {
        return false;
    }

    public boolean onNext() {
        return false;
    }

    public boolean onPrevious() {
        return false;
    }

    public boolean onLeftArrow() {
        return false;
    }

    public boolean onRightArrow() {
        return false;
    }

    public boolean selectUp() {
        return false;
    }

    public boolean selectDown() {
        return false;
    }

    /** The phone's back key (the clear key): where the screen allows it, its right soft key's work. */
    public boolean onBack() {
        return allowsBack() && onCancel();
    }

    public boolean allowsBack() {
        return true;
    }

    /** Closes the screen: it takes no more keys, and its right soft key's answer is taken. */
    public boolean closeScreen() {
        closed = true;
        return onCancel();
    }

    public boolean allowsExit() {
        return true;
    }

    /** A widget of the screen was pressed (it is selected) or let go (it acts). */
    public boolean handleAction( int id, boolean pressed ) {
        Button button = findWidget( id );
        if ( pressed && button != null ) {
            button.setSelected( true );
            return true;
        }
        return false;
    }

    /**
     * Hands a key to the screen's handlers. Soft keys and fire act when let go; a portrait
     * screen is read turned a quarter turn, so there left goes to the next item.
     */
    public boolean onEvent( KeyEvent event ) {
        boolean portrait = Canvas2.screenWidth < Canvas2.screenHeight;
        if ( event.pressed ) {
            if ( event.key == Canvas2.ACTION_CONFIRM ) {
                return confirmPressed();
            }
            if ( event.key == Canvas2.ACTION_CANCEL ) {
                return backPressed();
            }
            if ( event.key == Canvas.LEFT ) {
                return onLeftArrow() || portrait && onNext();
            }
            if ( event.key == Canvas.RIGHT ) {
                return onRightArrow() || portrait && onPrevious();
            }
            if ( event.key == Canvas.UP ) {
                return selectUp() || onPrevious();
            }
            if ( event.key == Canvas.DOWN ) {
                return selectDown() || onNext();
            }
            return false;
        }
        clearPressed();
        if ( event.key == Canvas2.ACTION_CONFIRM ) {
            return onConfirm();
        }
        if ( event.key == Canvas2.ACTION_CANCEL ) {
            return onCancel();
        }
        if ( event.keyCode == -8 ) {
            return onBack();
        }
        if ( event.key == Canvas.FIRE || event.keyCode == Canvas.KEY_NUM5 ) {
            return onSelect();
        }
        // an arrow let go: the widgets it lit act
        boolean acted = false;
        for ( int i = widgets.size() - 1; i >= 0; i-- ) {
            Widget widget = (Widget) widgets.elementAt( i );
            if ( widget.selected && widget.listener != null ) {
                acted = widget.listener.handleAction( widget.id, false ) || acted;
            }
        }
        return acted;
    }
}
