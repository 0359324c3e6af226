// Stand-in for libGDX's NumberUtils, written for this project.
package com.badlogic.gdx.utils;

public class NumberUtils {
	public static int floatToIntBits (float value) {
		return Float.floatToRawIntBits(value);
	}
}
