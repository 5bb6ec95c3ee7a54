package dormerix.core;

/** The game's debug log: a level and a message, written to the console. */
public final class Logger {
    public static void log( int level, String message ) {
        System.out.println( "[" + level + "] " + message );
    }
}
