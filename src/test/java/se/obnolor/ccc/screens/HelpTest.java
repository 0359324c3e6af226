/*
 * Checks that each help task marked done raises Tuning.hintsEarnedEver by one, is stored under
 * cnt_ever_hint, and gives one more hint per game, up to Constants.hintCount. useHints plays six
 * rounds and counts how often the hint label shows and gets tapped. On hardness 1 with no task
 * done that count is 2; after one task it is 3.
 */
package se.obnolor.ccc.screens;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;

import se.obnolor.ccc.data.G;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.state.Constants;
import se.obnolor.ccc.state.Settings;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.ccc.widget.TextTable;
import se.obnolor.ccc.widget.Widget;

public class HelpTest extends GameRun
{
    private String note()
    {
        return ((String[]) field(TextTable.class, G.helpScreen.scene.getActor(3), "leftLabels"))[0];
    }

    /** Taps the hint label, drawn half its width left of its position, as often as it shows. */
    private int useHints()
    {
        int used = 0;
        for(int i = 0; i < 6; i++) {
            run(1.5f);
            // A hint is tapped only in rounds where this flag bit of the label is set.
            if((G.hintLabel.flags & 2) != 0) {
                // The label's x is already its centre, since it is drawn half its width to the
                // left. y turns the game's upward axis into the view's downward one, at the
                // label's top edge.
                final float x = G.hintLabel.getX(), y = view.getHeight() - G.hintLabel.getY() - G.hintLabel.getHeight();
                touch(MotionEvent.ACTION_DOWN, x, y);
                touch(MotionEvent.ACTION_UP, x, y);
                used++;
            }
            // Every round ends with a swipe, alternating right and left, so the game moves on
            // between hint checks.
            swipe(i % 2 == 0 ? 100 : -100, 0);
        }
        return used;
    }

    @Test
    public void aTaskDoneEarnsOneMoreHintAGameUpToTheTaskCount()
    {
        start();
        Settings.hardness = 1;
        Tuning.hintsEarnedEver = 0;
        open(G.mainScreen, 0, G.boardScreen);
        assertEquals(2, useHints());
        back();

        open(G.mainScreen, 3, G.helpScreen);
        final Widget done = G.helpScreen.scene.getActor(4);
        tap(done);
        assertEquals(1, Tuning.hintsEarnedEver);
        assertEquals(1, Facade.readInt("cnt_ever_hint", 0));
        assertEquals(Constants.hintTexts[0][1], note());
        back();
        open(G.mainScreen, 0, G.boardScreen);
        assertEquals(3, useHints());
        back();

        open(G.mainScreen, 3, G.helpScreen);
        // Four more taps after the first; the total must then equal Constants.hintCount, and the
        // note must be the fourth task's.
        for(int i = 0; i < 4; i++) tap(done);
        assertEquals(Constants.hintCount, Tuning.hintsEarnedEver);
        assertEquals(Constants.hintCount, Facade.readInt("cnt_ever_hint", 0));
        assertEquals(Constants.hintTexts[3][1], note());
    }
}
