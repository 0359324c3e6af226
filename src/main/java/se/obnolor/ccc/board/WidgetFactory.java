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
     * The camera widget uses objectRegions[1] with a black caption.
     */
    public static CaptionedImage createCamera()
    {
        CaptionedImage wid = new CaptionedImage(Assets.objectRegions[1], Assets.bigFont);
        wid.setCaptionColor(0f, 0f, 0f);
        return wid;
    }

    /**
     * Every text widget shares the same font, labelFont and titleFont set. Only the caption and
     * width differ here.
     */
    public static TextTable createLabel(String caption,  int width)
    {
        TextTable wid = new  TextTable(
            Assets.window,
            Assets.bigFont,
            Assets.font,
            caption,
            width
        );

        return wid;
    }

    public static OptionsPanel createText(String caption)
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
     * Unlike the other widgets, this one also takes objectRegions[1] and a minimum value.
     */
    public static BarGraph createButton(String caption, int min)
    {
        BarGraph wid = new BarGraph(
            Assets.window,
            Assets.objectRegions[1],
            Assets.bigFont,
            Assets.font,
            caption,
            min
        );

        return wid;
    }

    public static PatternGrid createIcon(String iconKey)
    {
        PatternGrid wid = new PatternGrid(Assets.window, Assets.bigFont, iconKey);
        return wid;
    }
}
