/*
 * Fills a statistics table and an hour-of-day bar graph from the lifetime counters in Tuning each
 * time the screen is entered, then lets MenuScreen lay out and show them.
 */
package se.obnolor.ccc.screens;

import se.obnolor.ccc.board.Formatter;
import se.obnolor.ccc.board.PlayStats;
import se.obnolor.ccc.board.WidgetFactory;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.ccc.widget.BarGraph;
import se.obnolor.ccc.widget.TextTable;

/** Lifetime statistics, and the games started by hour of day. */
public class AboutScreen extends MenuScreen
{
    /**
     * Row labels; row i pairs names[i] with values[i], so the values built in onEnter must keep
     * this order and count.
     */
    private static final String[] names = {
        "games started", "games finished", "moves", "joins", "swipes", "hints",
        "time played", "shortest play", "longest play", "top score", "best candy" };

    private final TextTable table = WidgetFactory.createTextTable("statistics", names.length);
    /**
     * 24 bars, one per hour from 0 to 23, matching the length of Tuning.startsByHour.
     */
    private final BarGraph hours = WidgetFactory.createBarGraph("games by hour", 24);

    public AboutScreen()
    {
        super("about");
        hours.setFooter("0 to 23 h");
        scene.addActor(table).addActor(hours);
    }

    @Override
    public void onEnter()
    {
        // Built anew on each entry so counts changed by play are shown; a negative
        // shortestPlayEver shows as a dash instead of a duration.
        final String[] values = {
            "" + Tuning.gamesStarted, "" + Tuning.gamesFinished, "" + Tuning.movesEver,
            "" + Tuning.joinsEver, "" + Tuning.swipesEver, "" + Tuning.hintsEver,
            Formatter.formatDuration(Tuning.playTimeEver),
            Tuning.shortestPlayEver < 0 ? "-" : Formatter.formatDuration(Tuning.shortestPlayEver),
            Formatter.formatDuration(Tuning.longestPlayEver),
            "" + Tuning.topScoreEver, Formatter.levelSymbol(PlayStats.highestFoundTile()) };
        for(int i = 0; i < names.length; i++) table.setRow(i, names[i], values[i]);
        hours.setValues(Tuning.startsByHour);
        // Called last so the scene is invalidated and shown after the rows change.
        super.onEnter();
    }
}
