/*
 * Rebuilds the list on each entry: one grid and one four-row table for each play in Tuning.plays,
 * titled with its rank, or a single table titled no plays yet when the list is empty.
 */
package se.obnolor.ccc.screens;

import se.obnolor.ccc.board.Formatter;
import se.obnolor.ccc.board.WidgetFactory;
import se.obnolor.ccc.state.PlayData;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.ccc.widget.PatternGrid;
import se.obnolor.ccc.widget.TextTable;

/** The best plays, best first: each its board and its figures. */
public class ScoreScreen extends MenuScreen
{
    public ScoreScreen()
    {
        super("scores");
    }

    @Override
    public void onEnter()
    {
        // every widget is in mode 0, so this empties the list
        scene.removeByType(0);
        // The rank is i + 1, so the first play in the list shows as #1.
        for(int i = 0; i < Tuning.plays.size(); i++) {
            final PlayData play = Tuning.plays.get(i);
            final PatternGrid board = WidgetFactory.createPatternGrid("#" + (i + 1) + "   score " + play.score);
            board.setPattern(play);
            final TextTable figures = WidgetFactory.createTextTable(null, 4);
            figures.setRow(0, "date", Formatter.formatDate(play.date));
            figures.setRow(1, "time", Formatter.formatDuration(play.playTime));
            figures.setRow(2, "difficulty", Formatter.difficultyName(play.hardness));
            figures.setRow(3, "swipes", "" + play.swipeCount);
            scene.addActor(board).addActor(figures);
        }
        if(Tuning.plays.isEmpty()) scene.addActor(WidgetFactory.createTextTable("no plays yet", 0));
        super.onEnter();
    }
}
