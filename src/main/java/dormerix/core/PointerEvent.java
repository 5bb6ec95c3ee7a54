package dormerix.core;

/** A touch on the screen; touch input is off on this game's phones, so none is made. */
public final class PointerEvent {
    public int action;
}
