/*
 * Checks the platform bridge through KeyValueStore.instance and Facade. A URL opens as a VIEW
 * intent, a toast shows, and a stored key reads back. Preferences written without a flush are kept
 * once the activity pauses. Back closes an inner menu first, and only on the main menu does it
 * finish the activity.
 */
package se.obnolor.ccc.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import se.obnolor.ccc.board.KeyValueStore;
import se.obnolor.ccc.data.G;
import se.obnolor.ccc.e.Facade;

public class PlatformTest extends GameRun
{
    @Test
    public void opensAUrlShowsAToastStoresAKeyAndKeepsBackInTheGame()
    {
        start();
        assertTrue(KeyValueStore.instance.openUrl("http://localhost/help"));
        final Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://localhost/help", viewer.getDataString());

        KeyValueStore.instance.showToast("a toast");
        KeyValueStore.instance.store("a key", "a line");
        // A short run lets the main looper handle what these calls posted before the checks read
        // them.
        run(0.1f);
        assertEquals("a toast", ShadowToast.getTextOfLatestToast());
        assertEquals("a line", Facade.readString("a key", null));

        // kept on pause, without a flush of its own
        Facade.storeInt("set_hardness", 7);
        // Before any flush the new value is not readable, so the check after pause shows that the
        // pause is what writes it.
        assertFalse(Facade.readInt("set_hardness", -1) == 7);
        controller.pause();
        controller.resume();
        assertEquals(7, Facade.readInt("set_hardness", -1));
        Facade.storeInt("set_hardness", 1);
        Facade.flushPrefs();

        open(G.mainScreen, 2, G.optionsScreen);
        back();
        assertSame(G.mainScreen, current());
        // The first back only left the options screen; the second, from the main menu, finishes
        // the activity.
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }
}
