/*
 * Offers one static entry point to the engine services. Calls pass straight to the package-private
 * helpers for random numbers, stored preferences, asset loading and sound, and to the message
 * scheduler. advanceTime is what moves both the scheduler and the shared animations forward.
 * Scheduled messages and animations move only as fast as the game loop calls advanceTime.
 */
package se.obnolor.ccc.e;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.io.InputStream;

import se.obnolor.lib.anim.Animations;
import se.obnolor.lib.util.Message;
import se.obnolor.lib.util.MessageHandler;

public class Facade {
    /**
     * The result is uniform in [min, max).
     */
    public static float randomFloatBetween(float min, float max) {
        return Rng.nextFloatBetween(min, max);

    }
    /**
     * The result is in [0, range). java.util.Random throws IllegalArgumentException when range is
     * zero or negative.
     */
    public static int randomInt(int range) {
        return Rng.nextInt(range);
    }

    //-- utility
    public static void storeString(String key, String value) {
        // Like the other store calls, this only changes the in-memory preferences. Nothing is
        // persisted until flushPrefs.
        Prefs.storeString(key, value);
    }

    public static String readString(String key, String defValue) {
        return Prefs.readString(key, defValue);
    }

    public static void storeInt(String key, int value) {
        Prefs.storeInt(key, value);
    }

    public static int readInt(String key, int defValue) {
        return Prefs.readInt(key, defValue);
    }

    public static void storeLong(String key, long value) {
        Prefs.storeLong(key, value);
    }

    public static long readLong(String key, long defValue) {
        return Prefs.readLong(key, defValue);
    }

    public static void storeBoolean(String key, boolean value) {
        Prefs.storeBoolean(key, value);
    }

    public static boolean readBoolean(String key, boolean defValue) {
        return Prefs.readBoolean(key, defValue);
    }

    /**
     * Writes every pending store call to the platform's preference storage.
     */
    public static void flushPrefs() {
        Prefs.flush();
    }

    public static BitmapFont loadFont(TextureAtlas atl, String name) {
        return Assets.loadFont(atl, name);
    }

    public static TextureAtlas loadAtlas(String name) {
        return Assets.loadAtlas(name);
    }

    public static Texture loadTexture(String name, boolean linear) {
        return Assets.loadTexture(name, linear);
    }

    public static TextureRegion[] splitTexture(Texture texture, final int wid, final int hig) {
        return Assets.splitTexture(texture, wid, hig);
    }

    public static Sound loadSound(String name) {
        return Assets.loadSound(name);
    }
    /**
     * The default pitch of 1.0 ends up played at 0.9, through the scaling in Assets.playSound.
     */
    public static void playSound(Sound sound) {
        playSound(sound, 1.0f);
    }

    public static void playSound(Sound sound, float pitch) {
        Assets.playSound(sound, pitch);
    }

    public static Message schedule(
        MessageHandler cb, long ms,
        int type, int wpar, Object lpar)
    {
        // The short form sends null as the result object.
        return schedule(cb, ms, type, wpar, lpar, null);
    }

    public static Message schedule
    (MessageHandler cb, long ms, int type,
     int wpar, Object lpar, Object res)
    {
        // Queues a message for cb with the given type and parameters, ms milliseconds of
        // advanceTime from now. The returned Message is the queued entry.
        return Scheduler.schedule(cb, ms, type, wpar, lpar, res);
    }

    /**
     * Moves time on by ms milliseconds: delivers the messages now due and steps every running
     * animation.
     */
    public static void advanceTime(long ms) {
        Scheduler.advance(ms);
        Animations.advance(ms);
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    public static InputStream openStream(String filename) {
        FileHandle fh = Gdx.files.internal(filename);
        return (fh == null) ? null : fh.read();
    }
}
