// Stand-in for libGDX's Preferences, written for this project. Puts are kept until flush().
package com.badlogic.gdx;

public interface Preferences {
	void putInteger (String key, int val);

	void putLong (String key, long val);

	void putString (String key, String val);

	void putBoolean (String key, boolean val);

	int getInteger (String key, int defValue);

	long getLong (String key, long defValue);

	String getString (String key, String defValue);

	boolean getBoolean (String key, boolean defValue);

	void flush ();
}
