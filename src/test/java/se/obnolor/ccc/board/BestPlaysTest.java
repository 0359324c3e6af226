/*
 * Checks the best-play list that PlayStats.onGameFinished keeps in Tuning.plays. finish sets the
 * global score and top level, then reports a finished game. The test reads back three things: the
 * order, the cap of ten entries, and Tuning.lastRecordIndex, which is the new play's place or -1
 * when that play was cut.
 */
package se.obnolor.ccc.board;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import se.obnolor.ccc.data.G;
import se.obnolor.ccc.screens.GameRun;
import se.obnolor.ccc.state.PlayData;
import se.obnolor.ccc.state.Tuning;

public class BestPlaysTest extends GameRun
{
    private static void finish(int score, int topLevel)
    {
        G.score = score;
        G.topLevel = topLevel;
        PlayStats.onGameFinished();
    }

    @Test
    public void playsAreKeptBestFirstAndTheWorstIsCut()
    {
        start();
        lay(-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1);
        // Plays kept in statics by earlier tests would otherwise take part in the ranking.
        Tuning.plays.clear();
        // Nine plays at level 2 arrive out of order, so the sort decides their places, not the
        // order of arrival.
        for(int score : new int[] { 5, 9, 1, 7, 3, 8, 2, 6, 4 }) finish(score, 2);
        finish(7, 3);   // a tie: the higher level first
        assertEquals(2, Tuning.lastRecordIndex); // after 9 and 8; ten plays are kept
        finish(0, 2);   // the worst of eleven is cut: the play just finished
        assertEquals(-1, Tuning.lastRecordIndex);

        final ArrayList<String> kept = new ArrayList<String>();
        for(PlayData p : Tuning.plays) kept.add(p.score + "/" + p.topLevel);
        assertEquals("[9/2, 8/2, 7/3, 7/2, 6/2, 5/2, 4/2, 3/2, 2/2, 1/2]", kept.toString());
    }
}
