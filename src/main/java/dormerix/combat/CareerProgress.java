/*
 * Keeps the player's coin balance and a six-slot state array in static fields, and persists them
 * to the "UserCareer" record store as one int for coins followed by six ints. load must run before
 * save does anything, because save returns early until loaded is set. A missing, empty or
 * unreadable store leaves the reset defaults in place. GUN_PRICES is indexed by the same six
 * slots, and purchase deducts a slot's price and writes 0 into that slot.
 */
package dormerix.combat;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import dormerix.system.RecordStorage;

public final class CareerProgress 
{
    public static final int[] GUN_PRICES;


    /**
     * One state per slot: reset puts 0 in slot 0 and -1 in the others, and purchase writes 0.
     */
    private static int[] unlocked;
    private static int coins;
    private static boolean loaded;


    static {
        GUN_PRICES = new int[] { 0, 100, 100, 500, 1200, 1200 };
        new String("");
        CareerProgress.unlocked = new int[6];
        CareerProgress.coins = 0;
        CareerProgress.loaded = false;
    }

    public static void reset() {
        CareerProgress.coins = 0;
        (CareerProgress.unlocked = new int[6])[0] = 0;
        CareerProgress.unlocked[1] = -1;
        CareerProgress.unlocked[2] = -1;
        CareerProgress.unlocked[3] = -1;
        CareerProgress.unlocked[4] = -1;
        CareerProgress.unlocked[5] = -1;
    }

    /**
     * Resetting first means a missing store, an empty stream or a read error all end with the
     * defaults. loaded is set even in those cases, so later saves still go through.
     */
    public static void load() {
        reset();
        CareerProgress.loaded = true;
        RecordStorage saveStore;
        if ((saveStore = RecordStorage.openForReading("UserCareer")) == null) {
            return;
        }
        try {
            DataInputStream input;
            if ((input = saveStore.getInputStream()) != null && input.available() > 0) {
                CareerProgress.coins = input.readInt();
                for (int i = 0; i < 6; ++i) {
                    CareerProgress.unlocked[i] = input.readInt();
                }
            }
            saveStore.close();
        }
        catch (Exception ex) {
            // A partial read may have filled only some slots, so the defaults are restored rather
            // than keeping a mix of old and read values.
            reset();
            saveStore.close();
            return;
        }
        System.out.println("CGUSerCareer Load OK!!!!!");
    }

    public static void save() {
        if (!CareerProgress.loaded) {
            return;
        }
        RecordStorage saveStore;
        if ((saveStore = RecordStorage.openForWriting("UserCareer")) == null) {
            return;
        }
        try {
            final DataOutputStream dataOutput;
            (dataOutput = saveStore.getOutputStream()).writeInt(CareerProgress.coins);
            for (int i = 0; i < 6; ++i) {
                dataOutput.writeInt(CareerProgress.unlocked[i]);
            }
            // When close reports failure, the method returns without printing the success message.
            if (!saveStore.close()) {
                return;
            }
        }
        catch (Exception ex) {
            System.out.println("CGUSerCareer Save failed!!!!! " + ex);
            return;
        }
        System.out.println("CGUSerCareer Save OK!!!!!");
    }

    public static int getCoins() {
        return CareerProgress.coins;
    }

    /**
     * The balance is clamped at zero, so a negative amount larger than the balance leaves 0; for
     * example, 30 plus -50 gives 0.
     */
    public static void addCoins(final int earned) {
        if ((CareerProgress.coins += earned) < 0) {
            CareerProgress.coins = 0;
        }
    }

    public static int getLevelState(final int index) {
        return CareerProgress.unlocked[index];
    }

    public static void setLevelState(final int index, final int state) {
        CareerProgress.unlocked[index] = state;
    }

    /**
     * The index must be 0 to 5. With 150 coins, slot 1 (price 100) is affordable, but slot 3
     * (price 500) is not.
     */
    public static boolean canAfford(final int index) {
        if (CareerProgress.coins >= CareerProgress.GUN_PRICES[index]) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when coins fall short. With 1300 coins, buying slot 4 leaves 100 coins and sets
     * that slot to 0.
     */
    public static void purchase(final int index) {
        if (CareerProgress.coins >= CareerProgress.GUN_PRICES[index]) {
            CareerProgress.coins -= CareerProgress.GUN_PRICES[index];
            CareerProgress.unlocked[index] = 0;
        }
    }
}
