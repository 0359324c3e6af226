package se.obnolor.ccc.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import se.obnolor.ccc.android.MainActivity;
import se.obnolor.ccc.board.Board;
import se.obnolor.ccc.data.G;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.f.SceneManager;
import se.obnolor.ccc.f.Screen;
import se.obnolor.ccc.state.GameState;
import se.obnolor.ccc.widget.Widget;

/**
 * Runs the game through MainActivity as the host starts it, and plays it through the activity's
 * view and keys. The game keeps its state in statics, which live on from test to test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun
{
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected View view;

    /** Starts the activity and runs it to the main menu. */
    protected void start()
    {
        // lets messages and tweens left by an earlier test run out first
        Facade.advanceTime(600000);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        run(2);
        assertSame(GameState.mainScreen, current());
    }

    protected static void run(float seconds)
    {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    protected static Screen current()
    {
        return (Screen) field(SceneManager.class, GameState.screen, "scene");
    }

    /** A private field's value, for what the game shows but keeps to itself. */
    protected static Object field(Class<?> type, Object owner, String name)
    {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch(ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts tiles of these levels on the board, row 0 first (-1: empty). */
    protected static void lay(int... levels)
    {
        for(int i = 0; i < 20; i++) {
            if(G.tiles[i] != null) G.tiles[i].detach();
            G.tiles[i] = levels[i] < 0 ? null : Board.spawnTile(levels[i]);
        }
    }

    /**
     * Fills the board but for one cell where no two neighbours can join; the swipe's new tile
     * (level 0 or 1, beside levels 2 and 3) ends the game, and its score is counted to the end
     * screen.
     */
    protected void finishGame()
    {
        lay(2, 3, 2, 3,
            3, 2, 3, 2,
            2, 3, 2, -1,
            3, 2, 3, 2,
            2, 3, 2, 3);
        swipe(-100, 0);
        assertEquals(3, G.gameState); // counting the score
    }

    protected void touch(int action, float x, float y)
    {
        final long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Taps a widget at its centre; the game's y runs up, the view's down. */
    protected void tap(Widget w)
    {
        final float x = w.getX() + w.getWidth() / 2, y = view.getHeight() - (w.getY() + w.getHeight() / 2);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps a menu button and checks the screen it leads to. */
    protected void open(MenuScreen menu, int button, Screen next)
    {
        tap(menu.scene.getActor(button));
        run(1);
        assertSame(next, current());
    }

    /** A drag from the view's centre by dx, dy in view pixels. */
    protected void swipe(float dx, float dy)
    {
        final float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        run(1);
    }

    protected void back()
    {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(1);
    }
}
