/*
 * Draws a nine-patch panel with an optional title, three frame-index buttons and five labels.
 * layout turns the panel width into per-element offsets and the panel height; draw adds those
 * offsets to the values from get(2) and get(3) and gives text and buttons the panel's alpha.
 * setLabel and setSize rerun layout, since label widths and panel width both move elements.
 */
package se.obnolor.ccc.widget;

import se.obnolor.ccc.board.Board;
import se.obnolor.ccc.state.Constants2;

public class OptionsPanel extends ScaledSprite {

	private com.badlogic.gdx.graphics.g2d.BitmapFont titleFont, labelFont;
	private String[] labels;
	private SharedFrameSprite[] buttons;
	private int[] labelX, labelY, buttonX, buttonY;
	private String title;
	private int titleX, titleY;

	public OptionsPanel(com.badlogic.gdx.graphics.g2d.NinePatch sprite,
			   com.badlogic.gdx.graphics.g2d.BitmapFont titleFont, com.badlogic.gdx.graphics.g2d.BitmapFont labelFont, String title)
	{
		super(sprite);

		this.titleFont = titleFont;
		this.labelFont = labelFont;
		this.title = title;

		labels = new String[5];
		buttons = new SharedFrameSprite[3];
		labelX = new int[5];
		labelY = new int[5];
		buttonX = new int[3];
		buttonY = new int[3];
		// Placeholder texts give layout labels to measure before setLabel replaces them.
		for(int i=0; i < labels.length; i++) labels[i] = "A_" + i;
		for(int i=0; i < buttons.length; i++) buttons[i] = Board.spawnTile(0);
	}

	// --------------------------------------------------------------------
	public void setButtonValue(int row, int idx)
	{
		// Out-of-range rows are ignored; no layout is needed because button size does not depend
		// on the frame.
		if(row >=0 && row < buttons.length) {
	 		buttons[row].setFrameIndex(idx);
		}
	}

	// --------------------------------------------------------------------
	public void setLabel(int row, String txt)
	{
		if(row >=0 && row < labels.length) {
			labels[row] = txt;
			layout();
		}
	}

	// --------------------------------------------------------------------
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
	{
		super.draw(batch);

		int i;
		SharedFrameSprite b;

		final float ax = get(2), ay = get(3), a = getAlpha();

		titleFont.setColor(0, 0, 0, a);
		if(title != null) {
			titleFont.draw(batch, title, ax + titleX, ay + titleY);
		}

		labelFont.setColor(0, 0, 0, a);
		for(i=0; i < labels.length; i++) {
			if(labels[i] != null) {
				labelFont.draw(batch, labels[i], ax + labelX[i], ay + labelY[i]);
			}
		}

		for(i=0; i < buttons.length; i++) {
			b = buttons[i];
			b.setAlpha(a);
			b.setPosition(ax + buttonX[i], ay + buttonY[i]);
			b.draw(batch);
		}
	}

	// --------------------------------------------------------------------
	@Override
	public void setSize(float width, float height)
	{
		// Only a width change reruns layout, which then replaces the passed height with its
		// computed one; a height-only change is ignored.
		if(this.width != width) {
			super.setSize(width, height);
			layout();
		}
	}

	// --------------------------------------------------------------------
	@Override
	public void layout()
	{
		int i, x, y, size;
		float maxBH = 0;
		com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds bounds;
		float fy;

		final float startX =  2 * Constants2.GAP;
		final float w5 = width - 4 * Constants2.GAP;
		// A fifth of the inner width, at least 16, rounded down to a multiple of 8: an inner width
		// of 420 gives 84, cut to 80.
		size = (int) Math.max(16f, w5 / 5f) & (~7);
		// Buttons and labels 2 to 4 are centred at one, three and five sixths of the inner width;
		// labels 0 and 1 sit at two and four sixths, between the buttons.
		final float w6 = w5 / 6f;
		fy = Constants2.GAP * 2;

		// add top row labels
		for(i=0; i < 3; i++) {
			String t = labels[i + 2];
			if(t!=null) {	
				bounds = labelFont.getBounds(t);
				maxBH = Math.max(bounds.height, maxBH);
				x = (int) (0.5f + startX + w6 * (1 + 2 * i) - bounds.width / 2);
				y = (int) (0.5f + fy + bounds.height);
				labelX[i + 2] = x;
				labelY[i + 2] = y;
			}			
		}

		fy += maxBH + Constants2.GAP;

	    // add buttons
		for(i=0; i < 3; i++) {
			buttons[i].setSize(size, size);
			x = (int) (0.5f + startX + w6 * (1 + 2 * i) - size / 2);
			y = (int) (0.5f + fy);
			buttonX[i] = x;
			buttonY[i] = y;
		}

		// add bottom row labels
		for(i=0; i < 2; i++) {
			String t = labels[i];
			if(t!=null) {	
				bounds = labelFont.getBounds(labels[i]);
				x = (int) (0.5f + startX + w6 * (2 + 2 * i) - bounds.width / 2);
				y = (int) (0.5f + fy + (size + bounds.height) / 2);
				labelX[i] = x;
				labelY[i] = y;
			}
		}

		fy += size + 3 * Constants2.GAP;

		// create title pos
		if(title != null) {
			// The title comes after the rows, offset by its own text height, and three more gaps
			// finish the panel height.
			fy += Constants2.GAP + titleFont.getBounds(title).height;
			titleX = (int) (0.5f + startX);
			titleY = (int) (0.5f + fy);
			fy += 3 * Constants2.GAP;
		}

		// set height after titles are set
		height = fy;
	}

}
