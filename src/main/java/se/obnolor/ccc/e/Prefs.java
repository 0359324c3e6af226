/*
 * Keeps key-value settings in one libGDX Preferences store, named "ccc-storage-1", shared by the
 * whole app. Each read returns the caller's default when the key is absent. Stores stay in memory
 * until flush.
 */
package se.obnolor.ccc.e;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/* package */ final class Prefs {

    /**
     * Runs when the class is first used, so Gdx.app must already exist by then.
     */
    private static final Preferences prefs
        = Gdx.app.getPreferences("ccc-storage-1");

    public static void flush() {
        // This is the only call that persists earlier put calls.
        prefs.flush();
    }

    public static void storeInt(String key, int value) {
        prefs.putInteger(key, value);
    }

    public static void storeLong(String key, long value) {
        prefs.putLong(key, value);
    }

    public static void storeString(String key, String value) {
        prefs.putString(key, value);
    }

    public static void storeBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
    }

    public static int readInt(String key, int defValue) {
        return prefs.getInteger(key, defValue);
    }

    public static long readLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static String readString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static boolean readBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
