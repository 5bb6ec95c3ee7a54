package dormerix.core;

/** A key pressed or released on the phone, queued until the next tick. */
public final class KeyEvent {
    public static final int PRESSED = 1;
    public static final int RELEASED = 3;

    /** the phone's key code, 53 for the 5 key */
    public final int keyCode;
    /** the game's meaning of the key: a soft-key action or the key's game action */
    public final int key;
    public final boolean pressed;
    public final boolean released;
    public final int type;

    public KeyEvent( int keyCode, int key, boolean pressed ) {
        this.keyCode = keyCode;
        this.key = key;
        this.pressed = pressed;
        this.released = !pressed;
        this.type = pressed ? PRESSED : RELEASED;
    }
}
