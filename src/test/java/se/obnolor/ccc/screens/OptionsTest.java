/*
 * Changes difficulty, sound and look on the options screen and checks that each is written to
 * preferences at once. One swipe then shows hard mode and the plain look at work. Last, the
 * activity is restarted to see the settings read back. Before the restart the static Settings are
 * set to other values, so the checks after start pass only if the values come from storage.
 */
package se.obnolor.ccc.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import se.obnolor.ccc.data.G;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.state.Settings;
import se.obnolor.ccc.widget.Widget;

public class OptionsTest extends GameRun
{
    @Test
    public void hardAndThePlainLookApplyToTheNextGameAndAreKept()
    {
        start();
        open(G.mainScreen, 2, G.optionsScreen);
        final Widget difficulty = G.optionsScreen.scene.getActor(0);
        // Settings are statics left by earlier tests, so the taps stop once hardness is 2 instead
        // of assuming where it began.
        for(int i = 0; i < 3 && Settings.hardness != 2; i++) tap(difficulty);
        final boolean sound = !Settings.soundOn;
        tap(G.optionsScreen.scene.getActor(1));
        // The look button is tapped only while the candy look is on, so the plain look is always
        // the result.
        if(Settings.candyLook) tap(G.optionsScreen.scene.getActor(2));
        assertEquals(2, Facade.readInt("set_hardness", -1));
        assertEquals(sound, Facade.readBoolean("set_sound", !sound));
        assertFalse(Facade.readBoolean("set_candy", true));

        back();
        open(G.mainScreen, 0, G.boardScreen);
        lay(-1, -1, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1,  3);
        // A lone level 3 tile in the corner slides one cell and joins nothing, so the score holds
        // only the bonus and that tile.
        swipe(-100, 0);
        run(2);
        assertEquals(62, G.score); // the hard bonus and the level 3 tile's 2; the new tile is 0 or 1
        // no next-tile hint: icon and label stay off the board
        assertEquals(G.hintIcon.getSlotX(1), G.hintIcon.getX(), 0.01f);
        assertEquals(G.hintLabel.getSlotX(1), G.hintLabel.getX(), 0.01f);
        // the plain look: empty cells at 0.05, cells under a tile at 0.03
        assertEquals(0.05f, G.cellBackgrounds[0].get(Widget.USV_ALPHA), 0.001f);
        assertEquals(0.03f, G.cellBackgrounds[18].get(Widget.USV_ALPHA), 0.001f);

        controller.pause().stop().destroy();
        Settings.hardness = 0;
        Settings.candyLook = true;
        Settings.soundOn = !sound;
        start();
        assertEquals(2, Settings.hardness);
        assertFalse(Settings.candyLook);
        assertEquals(sound, Settings.soundOn);
    }
}
