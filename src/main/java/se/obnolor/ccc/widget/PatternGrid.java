/*
 * Draws a framed 4 by 5 grid of cell images for a PlayData board, with an optional title above it.
 * Each board entry indexes SharedFrameSprite.sharedFrames, so those frames must be set before the
 * first draw, and cells are tinted with the widget colour. Layout derives the cell size and
 * spacing from the width, centres the grid and sets the height. It runs only from setSize, and
 * only when the width changes.
 */
package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import se.obnolor.ccc.state.Constants2;
import se.obnolor.ccc.state.PlayData;

public class PatternGrid extends ScaledSprite
{
    private com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private PlayData pattern;
    private String title;

    private int titleX, titleY;
    private int gridX, gridY;
    private int cellSize, cellStepX, cellStepY;

    public PatternGrid(com.badlogic.gdx.graphics.g2d.NinePatch sprite, com.badlogic.gdx.graphics.g2d.BitmapFont font,
                       String s)
    {
        super(sprite);
        this.font = font;
        this.title = s;
    }

    public void setPattern(PlayData pattern)
    {
        // Only the reference is kept, and draw reads pattern.board on each call; a null pattern
        // draws only the frame and title. No layout is needed after this call.
        this.pattern = pattern;
    }


    public void draw(SpriteBatch batch)
    {
        super.draw(batch);

        final TextureRegion[] frames = SharedFrameSprite.sharedFrames;

        final float sx = get(USV_X);
        final float sy = get(USV_Y);
        final float a = getAlpha();

        font.setColor(0, 0, 0, a);

        if(title != null) {
            font.draw(batch, title, sx + titleX, sy + titleY);
        }

        if(null != pattern) {
            int[] numbers = pattern.board;

            batch.setColor(red, green, blue, a);
            for(int y = 0; y < 5; y++) {
                for(int x = 0; x < 4; x++) {
                    // The board is read row-major with 4 columns and needs at least 20 entries.
                    // Empty cells (-1) and indices past the shared frames are skipped.
                    int index = numbers[x + y * 4];
                    if(index >= 0 && index < frames.length) {
                        TextureRegion frame = frames[index];

                        // Cell (x, y) sits x column steps and y row steps from the grid origin,
                        // relative to the widget position.
                        float xx = gridX + sx + cellStepX * x;
                        float yy = gridY + sy + cellStepY * y;
                        batch.draw(frame, xx, yy, cellSize, cellSize);
                    }
                }
            }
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
        final float paddTop = Constants2.GAP * 2;
        final float paddLeft = Constants2.GAP * 2;

        float x, y;
        float w = width - Constants2.GAP * 4;

        // Example: w 720 gives a base of 100, cellSize 80 and step 88, leaving an 8 pixel gap; &
        // ~7 rounds each down to a multiple of 8, and the base never drops below 32.
        x = (int) Math.max(4 * 8, w / 7.2f);
        y = paddTop;

        cellSize = (int) (x * 0.8f) & ~7;
        cellStepX = (int) (x * 0.9) & ~7;
        cellStepY = cellStepX;

        gridY = (int) y;
        // The grid spans three steps plus one cell and is centred in the padded width.
        gridX = (int) (paddLeft + (w - 3*cellStepX - cellSize) / 2);
        // The height so far is the top padding, five row steps and a gap.
        y = Constants2.GAP + 5 * cellStepY + paddTop;

        if(title != null) {
            com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds tb = font.getBounds(title);
            y += tb.height + Constants2.GAP;

            titleX = (int) (paddLeft + 0.5f);
            titleY = (int) (y + 0.5f);

            y += Constants2.GAP + Constants2.GAP + Constants2.GAP ;
        }

        height = y;

    }

}
