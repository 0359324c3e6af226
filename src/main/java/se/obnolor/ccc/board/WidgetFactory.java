/*
 * Builds the game's common widgets from shared Assets. Each factory method passes the window
 * background, the big font and usually the normal font, plus the caller's caption and, for tables
 * and graphs, an entry count. Nothing is cached: every call returns a new widget.
 */
package se.obnolor.ccc.board;

import se.obnolor.ccc.state.Assets;
import se.obnolor.ccc.widget.BarGraph;
import se.obnolor.ccc.widget.CaptionedImage;
import se.obnolor.ccc.widget.OptionsPanel;
import se.obnolor.ccc.widget.PatternGrid;
import se.obnolor.ccc.widget.TextTable;

/** Factory for commonly used widgets
 */
public  class WidgetFactory
{
    /**
     * The menu button uses objectRegions[1] with a black caption.
     */
    public static CaptionedImage createButton()
    {
        CaptionedImage wid = new CaptionedImage(Assets.objectRegions[1], Assets.bigFont);
        // Sets the caption's RGB components all to zero.
        wid.setCaptionColor(0f, 0f, 0f);
        return wid;
    }

    public static TextTable createTextTable(String caption,  int count)
    {
        // caption and count are passed through to TextTable unchanged.
        TextTable wid = new  TextTable(
            Assets.window,
            Assets.bigFont,
            Assets.font,
            caption,
            count
        );

        return wid;
    }

    public static OptionsPanel createOptionsPanel(String caption)
    {
        OptionsPanel wid = new  OptionsPanel(
            Assets.window,
            Assets.bigFont,
            Assets.font,
            caption
        );

        return wid;
    }


    /**
     * Unlike the other widgets, this one also takes objectRegions[1] for its bars and a bar count.
     */
    public static BarGraph createBarGraph(String caption, int count)
    {
        BarGraph wid = new BarGraph(
            Assets.window,
            Assets.objectRegions[1],
            Assets.bigFont,
            Assets.font,
            caption,
            count
        );

        return wid;
    }

    public static PatternGrid createPatternGrid(String caption)
    {
        // The only factory method that passes no normal font and no count.
        PatternGrid wid = new PatternGrid(Assets.window, Assets.bigFont, caption);
        return wid;
    }
}
