package dormerix.system;

/** The size of the game's dialog boxes. */
public final class DialogMetrics {
    /**
     * Not final, so any class may change them at run time.
     */
    public static int dialogMargin = 10;
    public static int dialogHeight = 190;
}
