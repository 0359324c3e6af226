/*
 * Checks the page layout that Constants2.pathFinder computes for a screen size, and how a touch
 * maps into game coordinates. pages lists each page's name, position and size, and fails if a page
 * leaves the screen. Comparing these strings shows whether an option or a new size moved the
 * pages. A probe screen then records where a touch at the view's top-left corner lands.
 */
package se.obnolor.ccc.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

import se.obnolor.ccc.f.Screen;
import se.obnolor.ccc.state.Constants2;
import se.obnolor.ccc.state.GameState;
import se.obnolor.pathfinder.Rect;

public class LayoutTest extends GameRun
{
    private static String pages(int width, int height)
    {
        final StringBuilder s = new StringBuilder();
        for(Rect r : Constants2.pathFinder.getPages()) {
            assertTrue(r.x >= 0 && r.y >= 0 && r.w > 0 && r.h > 0);
            assertTrue(r.x + r.w <= width && r.y + r.h <= height);
            s.append(r.name).append(' ').append(r.x).append(',').append(r.y).append(' ')
             .append(r.w).append('x').append(r.h).append(';');
        }
        return s.toString();
    }

    @Test
    public void eachScreenSizeGetsItsPagesAndATouchAtTheTopLeftIsAtTheTop()
    {
        start();
        final String tall = pages(320, 470);
        Constants2.pathFinder.setOptions(false, false, 2);   // not mirrored in y: the pages move
        assertNotEquals(tall, pages(320, 470));
        // Turning the y option back on gives exactly the first layout again.
        Constants2.pathFinder.setOptions(false, true, 2);
        assertEquals(tall, pages(320, 470));
        // Laying the view out 470 wide and 320 high turns the screen sideways; the game's width
        // follows and the pages are laid out anew.
        view.layout(0, 0, 470, 320);
        assertEquals(470, Constants2.screenWidth);
        assertNotEquals(tall, pages(470, 320));

        final int[] touched = new int[2];
        // The probe replaces the current screen and only records the coordinates it is handed.
        GameState.screen.setScreen(new Screen("probe") {
            @Override
            public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {}

            @Override
            public boolean onTouch(int x, int y, boolean down, boolean wasDown)
            {
                touched[0] = x;
                touched[1] = y;
                return true;
            }
        });
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        assertEquals(0, touched[0]);
        // The view's top edge is the game's y of 320, the height, because the game's y runs up; a
        // delta of 1 allows for rounding.
        assertEquals(320, touched[1], 1);
    }
}
