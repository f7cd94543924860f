/*
 * Holds one process-wide Random in a singleton created lazily with double-checked locking, and
 * offers bounded ints, single bits, unbounded ints and random picks from a string array.
 */
package app.util;

import java.util.Random;

public class RandomUtils {
    public Random random = new Random();
    public static volatile RandomUtils instance = null;

    public static RandomUtils getInstance() {
        if (instance == null) {
            synchronized (RandomUtils.class) {
                if (instance == null) {
                    instance = new RandomUtils();
                }
            }
        }
        return instance;
    }

    public int nextIntBelow(int size) {
        return random.nextInt(size);
    }

    public String randomElement(String[] array) {
        // An empty array makes nextInt(0) throw IllegalArgumentException; for an array of length 3
        // the index is 0, 1 or 2.
        return array[getInstance().nextIntBelow(array.length)];
    }

    public int nextBit() {
        return random.nextInt(2);
    }

    public int nextRandomInt() {
        return random.nextInt();
    }
}
