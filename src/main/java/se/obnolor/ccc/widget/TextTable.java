/*
 * Draws a framed table of rows, each with a wrapped left text and an optional right-aligned value,
 * plus an optional title above them. setRow stores a row and re-lays-out at once. Layout walks the
 * rows from last to first, stacking them upward from the bottom margin, so row 0 ends up highest
 * and the title slot sits above it. Row y values and right-edge x values are cached in arrays that
 * draw reads.
 */
package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import se.obnolor.ccc.state.Constants2;

public class TextTable extends ScaledSprite
{
    // left and right text of each row
    private String[] leftLabels;
    private String[] rightLabels;

    // y coordinate for each row
    private int[] rowY;
    private int[] rightX;

	private String title;

    private com.badlogic.gdx.graphics.g2d.BitmapFont titleFont, labelFont;
    private int labelX, wrapWidth;

    public TextTable(com.badlogic.gdx.graphics.g2d.NinePatch sprite,
                     com.badlogic.gdx.graphics.g2d.BitmapFont titleFont, com.badlogic.gdx.graphics.g2d.BitmapFont labelFont,
                     String title, int count)
    {
        super(sprite);

        this.titleFont = titleFont;
        this.labelFont = labelFont;
        this.title = title;

        leftLabels = new String[count];
        rightLabels = new String[count];
        // These have one entry more than the row count; the last entry holds the title's y.
        rowY = new int[count+1];
        rightX = new int[count+1];

        // init
        for(int i = 0; i < count; i++) {
            (rightLabels)[i] = null;
            (leftLabels)[i] = null;
        }
    }

    public void setLeftLabel(int idx, String label)
    {
        // Clears that row's right text as well.
        setRow(idx, label, null);

	}

    public void setRow(int idx, String label, String value)
    {
        // Indices out of range are ignored.
        if(idx < 0 || idx >= leftLabels.length) return;
        leftLabels[idx] = label;
        rightLabels[idx] = value;
        layout();
    }

    public void draw(SpriteBatch batch)
    {
	    super.draw(batch);

        final int resCount = leftLabels.length;

        final float sx = get(USV_X);
        final float sy = get(USV_Y);
        final float a = getAlpha();

        // pre-set color
        titleFont.setColor(0, 0, 0, a);
        labelFont.setColor(0, 0, 0, a);

        // Null texts are skipped, and both sides wrap at the width from the last layout.
        for(int i = 0; i < resCount; i++) {
            String label, data;

            label = leftLabels[i];
            if(label != null) {
                labelFont.drawWrapped(batch, label, sx + labelX, sy + rowY[i], wrapWidth);
            }
            data = rightLabels[i];
            if(data != null) {
                labelFont.drawWrapped(batch, data, sx + rightX[i], sy + rowY[i], wrapWidth);
            }
        }

        if(title != null) {
            // The title uses the extra slot after the rows.
            titleFont.draw(batch, title,
                        labelX + sx, sy + rowY[resCount]);
        }
    }


    public void setSize(float w, float h)
    {
        if(width != w) {
            super.setSize(w, h);
            layout();
        }
    }


    public void layout()
    {
        labelX = Constants2.GAP * 2;
        final float x1 = width - Constants2.GAP * 2;
        final float w = width - Constants2.GAP * 4;
        float y = Constants2.GAP;
        final float height1 = titleFont.getLineHeight() - titleFont.getDescent();
        final float height2 = labelFont.getLineHeight() - labelFont.getDescent();

        com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds tb = null;

        // lay them out
        int count = leftLabels.length;
        for(int i = 0; i < count; i++) {
            // n runs from the last row down to 0, so later rows sit nearer the bottom.
            int n = count - i - 1;
            String label, value;

            label = leftLabels[n];
            value = rightLabels[n];

            // Rows with both texts null take no space and keep their previous rowY and rightX.
            if(label != null || value != null) {
                float h2 = labelFont.getLineHeight();

                if(label != null) {
                    tb = labelFont.getWrappedBounds(label, w);
                    // A left text is at least GAP high; a row with only a value starts from one
                    // font line height.
                    h2 = Math.max(Constants2.GAP, tb.height);
                }
                if(value != null) {
                    tb = labelFont.getWrappedBounds(value, w);
                    h2 = Math.max(h2, tb.height);
                }
                // y is advanced first and then stored, so rowY marks the top of the row, where
                // BitmapFont starts drawing.
                y = h2 + Constants2.GAP + y;
                rowY[n] = (int) (y);
                // tb holds the last text measured, which is the value when there is one, so the
                // value ends at the right margin x1.
                rightX[n] = (int) (x1 - tb.width);
            }
        }

		// Two gaps separate the top row from the title.
		y += 2 * Constants2.GAP;

        // optional title
        if(title != null) {
            com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds t = titleFont.getBounds(title);
            y += t.height + Constants2.GAP;
            rowY[count] = (int) (y);
            y += Constants2.GAP + Constants2.GAP + Constants2.GAP;
        }

        height = y;
        // Draw wraps at the same padded width that layout measured with.
        wrapWidth = (int) w;
    }

}
