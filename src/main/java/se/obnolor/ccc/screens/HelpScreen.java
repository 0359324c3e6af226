/*
 * Shows two rule panels of tiles, a table of hint tasks, and a one-row note. A task is marked done
 * when its index is below Tuning.hintsEarnedEver. Tapping the done button calls
 * PlayStats.onHintEarned for the next task and shows that task's message. Of each
 * Constants.hintTexts entry, index 3 is the task title, index 2 the prompt shown on entry, and
 * index 1 the message after a tap.
 */
package se.obnolor.ccc.screens;

import se.obnolor.ccc.board.Formatter;
import se.obnolor.ccc.board.PlayStats;
import se.obnolor.ccc.board.WidgetFactory;
import se.obnolor.ccc.state.Constants;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.ccc.widget.OptionsPanel;
import se.obnolor.ccc.widget.TextTable;
import se.obnolor.ccc.widget.Widget;

/**
 * The rules, shown with tiles, and the hint tasks: each task done earns one more hint a game.
 */
public class HelpScreen extends MenuScreen
{
    private final TextTable tasks = WidgetFactory.createTextTable("earn hints", Constants.hintCount);
    private final TextTable note = WidgetFactory.createTextTable(null, 1);
    private final Widget done;

    public HelpScreen()
    {
        super("help");
        scene.addActor(rule("join candies", 0, 1)).addActor(rule("and from A up", 2, 2));
        scene.addActor(tasks).addActor(note);
        done = addButton("task done!");
    }

    /** Three tiles with the labels between them: a + b = the joined tile. */
    private static OptionsPanel rule(String title, int a, int b)
    {
        // The result tile is one level above the higher input: rule("join candies", 0, 1) gives
        // levels 0, 1 and 2.
        final int[] levels = { a, b, Math.max(a, b) + 1 };
        final OptionsPanel panel = WidgetFactory.createOptionsPanel(title);
        for(int i = 0; i < 3; i++) {
            panel.setButtonValue(i, levels[i]);
            // Labels 0 and 1 hold the plus and equals signs, so the tile symbols go in labels 2 to
            // 4.
            panel.setLabel(i + 2, Formatter.levelSymbol(levels[i]));
        }
        panel.setLabel(0, "+");
        panel.setLabel(1, "=");
        return panel;
    }

    private void showTasks(String message)
    {
        for(int i = 0; i < Constants.hintCount; i++) {
            // Example: with 2 hints earned, rows 0 and 1 show done and the rest show nothing.
            tasks.setRow(i, Constants.hintTexts[i][3], i < Tuning.hintsEarnedEver ? "done" : "");
        }
        note.setLeftLabel(0, message);
    }

    @Override
    public void onEnter()
    {
        final int next = Tuning.hintsEarnedEver;
        showTasks(next < Constants.hintCount ? Constants.hintTexts[next][2] : "all hints earned");
        super.onEnter();
    }

    @Override
    protected void onTap(Widget w)
    {
        final int next = Tuning.hintsEarnedEver;
        // Has no effect once every task is earned; next is read before the PlayStats call, so the
        // message comes from that task's entry.
        if(w == done && next < Constants.hintCount) {
            PlayStats.onHintEarned();
            showTasks(Constants.hintTexts[next][1]);
        }
    }
}
