/*
 * Turns each key press and release into held flags for the five game actions, then passes the key
 * and its game action on to Canvas2.keyEvent; isPressed reads back only the left and right flags.
 */
package dormerix.core;

import dormerix.system.GameView;

/** The phone's canvas: it hands every key press and release to {@link Canvas2}. */
public final class MainCanvas extends GameView {

    protected void keyPressed( int keyCode ) {
        hold( keyCode, true );
    }

    protected void keyReleased( int keyCode ) {
        hold( keyCode, false );
    }

    private void hold( int keyCode, boolean pressed ) {
        int action = 0;
        // A key code with no game action throws; action then stays 0, matching no branch below,
        // yet the key is still passed on.
        try {
            action = getGameAction( keyCode );
        } catch ( IllegalArgumentException e ) {
        }
        if ( action == UP ) {
            upPressed = pressed;
        } else if ( action == DOWN ) {
            downPressed = pressed;
        } else if ( action == LEFT ) {
            leftPressed = pressed;
        } else if ( action == RIGHT ) {
            rightPressed = pressed;
        } else if ( action == FIRE ) {
            firePressed = pressed;
        }
        Canvas2.keyEvent( keyCode, action, pressed );
    }

    public boolean isPressed( int action ) {
        return action == LEFT ? leftPressed : action == RIGHT && rightPressed;
    }
}
