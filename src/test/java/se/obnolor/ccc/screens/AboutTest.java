/*
 * Checks that the about screen shows the counts of games started and finished and the bar for the
 * current hour. The counters in Tuning are read before play. Two games follow: the first is left
 * with back and the second is finished. The shown labels and bar values are then read from private
 * fields.
 */
package se.obnolor.ccc.screens;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

import se.obnolor.ccc.data.G;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.ccc.widget.BarGraph;
import se.obnolor.ccc.widget.TextTable;

public class AboutTest extends GameRun
{
    @Test
    public void showsGamesStartedAndFinishedAndTheBarOfThisHour()
    {
        start();
        final int started = Tuning.gamesStarted, finished = Tuning.gamesFinished;
        final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY), atHour = Tuning.startsByHour[hour];
        open(G.mainScreen, 0, G.boardScreen);
        back();
        open(G.mainScreen, 0, G.boardScreen);
        finishGame();
        // Fifteen seconds lets the score counting end and the end screen come up before its button
        // is tapped.
        run(15);
        open(G.endScreen, 2, G.mainScreen);

        open(G.mainScreen, 4, G.aboutScreen);
        final String[] shown = (String[]) field(TextTable.class, G.aboutScreen.scene.getActor(0), "rightLabels");
        // Both games opened from the main menu count as started, but only the finished one counts
        // as finished; the bar for this hour also rises by the two starts.
        assertEquals("" + (started + 2), shown[0]);
        assertEquals("" + (finished + 1), shown[1]);
        final int[] bars = (int[]) field(BarGraph.class, G.aboutScreen.scene.getActor(1), "values");
        assertEquals(atHour + 2, bars[hour]);
    }
}
