/*
 * Keeps the purchase level, 0 to 3, of seven upgrades indexed 0 to 6, charges coins through
 * CareerProgress and stores the levels in the Armory record store as seven ints. multipliers is
 * indexed by a level, and costs[n] is the price of reaching level n. load must run before save,
 * which otherwise writes nothing. load marks the data loaded even when the store is missing or
 * unreadable.
 */
package dormerix.combat;

import dormerix.system.RecordStorage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Upgrades {
    private static int[] costs = { 0, 300, 500, 700 };
    public static float[] multipliers = { 1.0F, 1.6F, 2.2F, 3.0F };
    private static int[] levels = new int[ 7 ];
    private static boolean loaded = false;

    // --- Core ---

    public static void resetLevels() {
        for ( int i = 0; i < 7; ++i )
            levels[ i ] = 0;
    }

    public static boolean canUpgrade( int id ) {
        if ( levels[ id ] < 3 ) {
            // From level 1, the next step costs costs[2], which is 500 coins.
            int cost = costs[ levels[ id ] + 1 ];
            if ( CareerProgress.getCoins() >= cost )
                return true;
        }
        return false;
    }

    public static int nextCost( int id ) {
        if ( levels[ id ] < 3 ) {
            int cost = costs[ levels[ id ] + 1 ];
            return cost;
        }
        return 0;
    }

    /**
     * No balance check happens here; canUpgrade is that check.
     */
    public static void upgrade( int id ) {
        if ( levels[ id ] < 3 ) {
            int cost = costs[ levels[ id ] + 1 ];
            CareerProgress.addCoins( -cost );
            levels[ id ]++;
        }
    }

    public static int getLevel( int id ) {
        return levels[ id ];
    }

    // --- Persistence ---

    public static void load() {
        RecordStorage store = RecordStorage.openForReading( "Armory" );
        if ( store == null ) {
            System.out.println( "No Armory store!!!!!!!!!!!!!!!!!!!!!!!" );
            loaded = true;
            return;
        }

        try {
            DataInputStream is = store.getInputStream();
            // An empty store leaves the levels as they were; a read that ends early throws and
            // zeroes all seven.
            if ( is != null && is.available() > 0 ) {
                for ( int i = 0; i < 7; ++i )
                    levels[ i ] = is.readInt();
            }
            store.close();
            loaded = true;
        } catch ( Exception e ) {
            resetLevels();
            loaded = true;
            store.close();
        }
    }

    public static void save() {
        // Skipping the write until load has run keeps default zeros from overwriting stored
        // levels.
        if ( !loaded ) {
            System.out.println( "No Armory loaded!!!!!!!!!!!!!!!!!!!!!!!" );
            return;
        }

        RecordStorage store = RecordStorage.openForWriting( "Armory" );
        if ( store == null ) {
            return;
        }

        try {
            DataOutputStream os = store.getOutputStream();
            for ( int i = 0; i < 7; ++i )
                os.writeInt( levels[ i ] );
            store.close();
        } catch ( IOException e ) {
            System.out.println( "Armory not saved!!!!!!!!!!!!!!!!!!!!!!! " + e );
        }
    }
}
