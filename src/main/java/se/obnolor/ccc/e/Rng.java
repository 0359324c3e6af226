/*
 * Gives random numbers from one java.util.Random that the whole app shares.
 */
package se.obnolor.ccc.e;

import java.util.Random;

final class Rng {

    private static final Random random = new Random();

    // [0, 1)
    public static float nextUnit() {
        return random.nextFloat();
    }

    public static float nextFloatBetween(float min, float max) {
        // This scales a unit value into the range. For example, min 2, max 5 and unit 0.5 give
        // 3.5.
        return (max - min) * nextUnit() + min;
    }

    // [0, range)
    public static int nextInt(int range) {
        return random.nextInt(range);
    }
}
