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
     * The camera widget uses images[1] with a black caption.
     */
    public static CaptionedImage createCamera()
    {
        CaptionedImage wid = new CaptionedImage(Assets.images[1], Assets.captionFont);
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
            Assets.font,
            Assets.labelFont,
            Assets.titleFont,
            caption,
            width
        );

        return wid;
    }

    public static OptionsPanel createText(String caption)
    {
        OptionsPanel wid = new  OptionsPanel(
            Assets.font,
            Assets.labelFont,
            Assets.titleFont,
            caption
        );

        return wid;
    }


    /**
     * Unlike the other widgets, this one also takes images[1] and a minimum value.
     */
    public static BarGraph createButton(String caption, int min)
    {
        BarGraph wid = new BarGraph(
            Assets.font,
            Assets.images[1],
            Assets.labelFont,
            Assets.titleFont,
            caption,
            min
        );

        return wid;
    }

    public static PatternGrid createIcon(String iconKey)
    {
        PatternGrid wid = new PatternGrid(Assets.font, Assets.labelFont, iconKey);
        return wid;
    }
}
