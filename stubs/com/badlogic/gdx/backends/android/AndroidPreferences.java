// Stand-in for libGDX's AndroidPreferences, written for this project: puts are buffered in an
// Editor until flush() commits them.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

/**
 * Puts are held in one editor until flush commits it; unlike libGDX's class, this stub has no
 * remove, clear, contains or map put.
 */
public class AndroidPreferences implements Preferences {
	private final SharedPreferences sharedPrefs;
	private SharedPreferences.Editor editor;

	public AndroidPreferences (SharedPreferences preferences) {
		this.sharedPrefs = preferences;
	}

	private SharedPreferences.Editor edit () {
		if (editor == null) editor = sharedPrefs.edit();
		return editor;
	}

	public void putInteger (String key, int val) {
		edit().putInt(key, val);
	}

	public void putLong (String key, long val) {
		edit().putLong(key, val);
	}

	public void putString (String key, String val) {
		edit().putString(key, val);
	}

	public void putBoolean (String key, boolean val) {
		edit().putBoolean(key, val);
	}

	public int getInteger (String key, int defValue) {
		return sharedPrefs.getInt(key, defValue);
	}

	public long getLong (String key, long defValue) {
		return sharedPrefs.getLong(key, defValue);
	}

	public String getString (String key, String defValue) {
		return sharedPrefs.getString(key, defValue);
	}

	public boolean getBoolean (String key, boolean defValue) {
		return sharedPrefs.getBoolean(key, defValue);
	}

	public void flush () {
		if (editor != null) {
			editor.commit();
			editor = null;
		}
	}
}
