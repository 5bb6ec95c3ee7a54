/*
 * Wraps one shared Random; reset swaps in a freshly seeded one, while seed makes the numbers that
 * follow repeatable.
 */
package dormerix.core;

import java.util.Random;

/** The game's one source of random numbers. */
public final class RandomSource {
    private static Random random = new Random();

    public static int nextInt( int bound ) {
        return random.nextInt( bound );
    }

    public static void reset() {
        random = new Random();
    }

    public static void seed( int value ) {
        random.setSeed( value );
    }
}
