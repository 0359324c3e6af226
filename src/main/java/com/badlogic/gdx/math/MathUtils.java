package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	
	static final int TABLE_SIZE = (int) Math.sqrt(16384.0f);
	
	private static final float INV_TABLE_STEP = 1f / (TABLE_SIZE-1);

	public static Random random = new Random();

	/** Sine of each of 16384 steps over a full turn of 360 degrees. */
	static private class Sin {
		static final float[] table = new float[16384];
		static {
			for (int i = 0; i < table.length; i++)
				table[i] = (float)Math.sin(i * Math.PI * 2 / table.length);
		}
	}

	public static final float sin (float degrees) {
		// 45.511112 is about 16384/360, so a full turn spans the table; the mask keeps the index
		// in 0..16383 and wraps negative angles.
		return Sin.table[(int)(degrees * 45.511112f) & 0x3fff];
	}

	public static final float cos (float degrees) {
		return Sin.table[(int)((degrees + 90) * 45.511112f) & 0x3fff];
	}

	public static final int randomInt(int max) {
		// Returns 0 to max inclusive; max must be at least 0, since nextInt rejects a bound below
		// 1.
		return random.nextInt(max + 1);
	}

	/** Returns the next power of two. Returns the specified value if the value is already a power of two. */
	public static int nextPowerOfTwo (int value) {
		if (value == 0) return 1;
		// Decrementing first keeps exact powers of two unchanged: 8 becomes 7, smears to 7,
		// returns 8; 5 becomes 4, smears to 7, returns 8.
		value--;
		value |= value >> 1;
		value |= value >> 2;
		value |= value >> 4;
		value |= value >> 8;
		value |= value >> 16;
		return value + 1;
	}

	public static boolean isPowerOfTwo (int value) {
		return value != 0 && (value & value - 1) == 0;
	}
}
