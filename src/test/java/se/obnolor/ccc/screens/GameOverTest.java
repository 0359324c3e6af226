/*
 * Plays a game to its end and follows the result to the end screen, into stored preferences, and
 * back after the activity is destroyed and started again. The saved-play slots and Tuning.plays
 * are emptied first, so the new play ranks first and is the only valid entry on reload. Corrupted
 * copies in two other slots check that the reload skips them. Last, the score list shows the
 * stored board, and its scroller comes to rest after a drag.
 */
package se.obnolor.ccc.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import se.obnolor.ccc.board.SaveCodec;
import se.obnolor.ccc.data.G;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.f.Scroller;
import se.obnolor.ccc.state.PlayData;
import se.obnolor.ccc.state.Settings;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.ccc.widget.PatternGrid;
import se.obnolor.ccc.widget.TextTable;

public class GameOverTest extends GameRun
{
    @Test
    public void aFinishedGameIsScoredShownAndListedAfterARestart()
    {
        start();
        for(int i = 0; i < 10; i++) Facade.storeString("ac_saved_play_" + i, "");
        Tuning.plays.clear();
        open(G.mainScreen, 0, G.boardScreen);

        finishGame();
        // Expected score: a base of 0, 25 or 60 by hardness, plus 2 for each level 3 tile and 1
        // for each level 2 tile left on the finished board.
        int score = new int[] { 0, 25, 60 }[Settings.hardness];
        for(int i = 0; i < 20; i++) score += G.tiles[i].getFrameIndex() == 3 ? 2 : G.tiles[i].getFrameIndex() == 2 ? 1 : 0;

        run(15);
        assertSame(G.endScreen, current());
        final PlayData record = Tuning.lastRecord;
        assertEquals(score, record.score);
        final String[] shown = (String[]) field(TextTable.class, G.endScreen.scene.getActor(0), "rightLabels");
        assertEquals("" + score, shown[0]);
        // The fifth right label is the play's rank, first of an emptied list.
        assertEquals("#1", shown[4]);

        // a second start reads the play back; entries that are not hex or lack the magic are skipped
        final String good = Facade.readString("ac_saved_play_0", "");
        Facade.storeString("ac_saved_play_1", "zz" + good.substring(2));
        Facade.storeString("ac_saved_play_2", good.replaceFirst("0b000b00", "0c000b00"));
        Facade.flushPrefs();
        assertEquals(null, SaveCodec.decode(Facade.readString("ac_saved_play_2", "")));
        // With the activity destroyed and the list cleared, any play found after the next start
        // can only have been read from storage.
        controller.pause().stop().destroy();
        Tuning.plays.clear();
        start();
        // Only slot 0 decodes: slot 1 is not hex, slot 2 has the wrong magic, and the rest hold
        // empty strings.
        assertEquals(1, Tuning.plays.size());
        assertEquals(score, Tuning.plays.get(0).score);
        open(G.mainScreen, 1, G.scoreScreen);
        final PatternGrid grid = (PatternGrid) G.scoreScreen.scene.getActor(0);
        assertArrayEquals(record.board, ((PlayData) field(PatternGrid.class, grid, "pattern")).board);
        assertEquals(2, G.scoreScreen.scene.size());

        // a drag on the list flings, springs back to its bound and then rests
        swipe(0, 40);
        run(3);
        // update(0) returning false is taken as the scroller having nothing left to move.
        assertFalse(((Scroller) field(MenuScreen.class, G.scoreScreen, "scroller")).update(0));
    }
}
