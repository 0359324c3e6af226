/*
 * Draws a framed bar chart: a nine-patch background from ScaledSprite, an optional title and
 * footer in black, and one grey slot per value with a black bar whose height is in proportion to
 * the largest value. setValues copies the data and recomputes the maximum that draw divides by.
 * setSize runs layout only when the width changes. Layout places the footer, then the bars, then
 * the title in rising y order and sets the widget height to fit them. Layout reads the footer as
 * it is at that moment, so a footer changed later moves nothing until the next layout.
 */
package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import se.obnolor.ccc.state.Constants2;

public class BarGraph extends ScaledSprite
{
    private String title, footer;
    private int[] values;
    private int maxValue;

    private com.badlogic.gdx.graphics.g2d.BitmapFont titleFont, footerFont;
    private TextureRegion barRegion;

    private int titleX, titleY;
    private int footerX, footerY;
    private int barsX, barsY;
    private int barWidth, barHeight, barSpacing;

    public BarGraph(
        com.badlogic.gdx.graphics.g2d.NinePatch sprite, TextureRegion barRegion,
        com.badlogic.gdx.graphics.g2d.BitmapFont titleFont, com.badlogic.gdx.graphics.g2d.BitmapFont footerFont,
        String title, int count)
    {
        super(sprite);
        this.barRegion = barRegion;
        this.titleFont = titleFont;
        this.footerFont = footerFont;
        this.title = title;

        // The array keeps the length given by count and setValues never resizes it; layout and
        // draw take the number of bars from this length.
        values = new int[count];

        setFooter(null);
    }


    /**
     * Takes the largest value but never less than 1, so the division in draw is never by zero;
     * data that is all zero or all negative gives 1.
     */
    private void computeMaxValue()
    {
        int max = 0;
        for(int i = 0; i < values.length; i++) {
            max = Math.max(values[i], max);
        }
        if(max < 1) max = 1;
        maxValue = max;
    }

    public void draw(SpriteBatch batch)
    {
        super.draw(batch);

        final float sx = get(USV_X);
        final float sy = get(USV_Y);
        final float a = getAlpha();

        if(title != null) {
            titleFont.setColor(0, 0, 0, a);
            titleFont.draw(batch, title, sx + titleX, sy + titleY);
        }

        if(footer != null) {
            footerFont.setColor(0, 0, 0, a);
            footerFont.draw(batch, footer, sx + footerX, sy + footerY);
        }


        // The first bar starts at layout's offsets, relative to the widget position, and each
        // following bar is barSpacing further right.
        float x = barsX + sx;
        float y = barsY + sy;
        for(int i = 0; i < values.length; i++) {
            final int value = values[i];

            // background
            batch.setColor(0.8f, 0.8f, 0.8f, a);
            // Every slot first gets a full-height grey background, so a zero or negative value
            // still shows an empty bar.
            batch.draw(barRegion, x, y, barWidth, barHeight);

            // bar
            if(value > 0) {
                // The product and quotient are worked out in integers before becoming a float:
                // barHeight 128, value 3 and maxValue 4 give 96.
                final float h = (barHeight * value) / maxValue;
                batch.setColor(0.0f, 0.0f, 0.0f, a);
                batch.draw(barRegion, x, y, barWidth, h);
            }
            x += barSpacing;
        }
    }

    public void setFooter(String s)
    {
        footer = s;
    }

    public void setValues(int[] values)
    {
        // At most this.values.length entries are copied, so longer input is cut off; with shorter
        // input the remaining slots keep their earlier values.
        for(int i = 0; i < values.length; i++) {
            if(i >= this.values.length) break;
            this.values[i] = values[i];
        }
        computeMaxValue();
    }

    public void setSize(float w, float h)
    {
        // The height passed in is replaced by the one layout computes.
        if(width != w) {
            super.setSize(w, h);
            layout();
        }
    }


    public void layout()
    {
        final float paddTop = Constants2.GAP * 2;
        final float paddLeft = Constants2.GAP * 2;

        float x, y;
        float w = width - Constants2.GAP * 4;

        // bar count
        final int barCount = (int) Math.max(2*8, w / 5) & ~7;

        // y rises from the bottom margin: footer first, then the bars, then the title, and the
        // final y becomes the widget height.
        y = paddTop;

        // footer, at bottom, centered, if available
        if(footer != null) {
            com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds tb = footerFont.getBounds(footer);

            // BitmapFont draws downward from its y, so adding the text height puts the footer's
            // bottom at y; x centres it in the padded width.
            x = (int) (paddLeft + (w - tb.width) / 2 + 0.5f);
            footerX = (int) x;
            footerY = (int) (y + tb.height + 0.5f);
            y += tb.height + Constants2.GAP;
        }

        // Example: w 200 with 4 values gives x 40, barWidth max(8, 32) = 32 and barSpacing 40; &
        // ~3 rounds each down to a multiple of 4.
        x = (int) (w / (values.length + 1));
        barWidth = (int) Math.max(2*4, x * 0.8f) & ~3;
        barSpacing = (int) Math.max(3*4, x) & ~3;

        // Bar height does not depend on the width: it is 64 times Constants2.scale.
        barHeight = Constants2.scale * 8 * 8;
        // Centres the group, which spans barWidth plus (count - 1) spacings; in the example (200 -
        // 32 - 120) / 2 puts the first bar 24 past paddLeft.
        x = (int) (paddLeft + 0.5f  + (w - barWidth - (values.length-1) * barSpacing) / 2);
        barsX = (int) x;
        barsY = (int) (y + 0.5f);
        y += barHeight + (Constants2.GAP + Constants2.GAP);

        if(title != null) {
            com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds tb = titleFont.getBounds(title);
            // The title's top goes one text height plus a gap above the space left over the bars.
            y += tb.height + Constants2.GAP;
            titleX = (int) (paddLeft + 0.5f);
            titleY = (int) (y + 0.5f);
            y += Constants2.GAP + Constants2.GAP + Constants2.GAP ;
        }

        height = y;
    }
}
