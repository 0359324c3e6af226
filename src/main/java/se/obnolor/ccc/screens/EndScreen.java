/*
 * Shows the last finished play from Tuning.lastRecord in a five-row table and offers buttons to
 * play again or return to the menu.
 */
package se.obnolor.ccc.screens;

import se.obnolor.ccc.board.Formatter;
import se.obnolor.ccc.board.WidgetFactory;
import se.obnolor.ccc.state.GameState;
import se.obnolor.ccc.state.PlayData;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.ccc.widget.TextTable;
import se.obnolor.ccc.widget.Widget;

/** The finished play and its place among the best. */
public class EndScreen extends MenuScreen
{
    private final TextTable table = WidgetFactory.createTextTable("game over", 5);
    private final Widget again, menu;

    public EndScreen()
    {
        super("end");
        scene.addActor(table);
        again = addButton("play again");
        menu = addButton("menu");
    }

    @Override
    public void onEnter()
    {
        final PlayData play = Tuning.lastRecord;
        table.setRow(0, "score", "" + play.score);
        table.setRow(1, "level", Formatter.levelSymbol(play.topLevel));
        table.setRow(2, "time", Formatter.formatDuration(play.playTime));
        table.setRow(3, "swipes", "" + play.swipeCount);
        // The index is zero-based: index 0 shows as #1, and a negative index shows a dash.
        table.setRow(4, "rank", Tuning.lastRecordIndex < 0 ? "-" : "#" + (Tuning.lastRecordIndex + 1));
        super.onEnter();
    }

    @Override
    protected void onTap(Widget w)
    {
        // go plays the button feedback and leaves the switch to Effects.
        if(w == again) go(w, GameState.boardScreen);
        else if(w == menu) go(w, GameState.mainScreen);
    }
}
