/*
 * Holds static pause and debug flags, both starting false, and a public placeholder string set to
 * "-".
 */
package dormerix.combat;

public final class Config 
{
    private static boolean paused;
    private static boolean debug;
    public static String emptyValue;


    static {
        Config.paused = false;
        Config.debug = false;
        Config.emptyValue = "-";
    }

    public static void reset() {
    }

}
