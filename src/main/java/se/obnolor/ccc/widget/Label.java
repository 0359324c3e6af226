/*
 * Shows a string in the widget colour and sizes the widget to the text's bounds, wrapped at a
 * pixel width when one is set. The drawing position and the hit test are shifted by an offset
 * given as a fraction of the current size. New text can also arrive as a DataListener message.
 */
package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import se.obnolor.lib.scene.DataListener;

public class Label
    extends Widget
    implements DataListener
{
    private com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private String text;
    private float offsetX, offsetY;
    private int wrapWidth;

    public Label(com.badlogic.gdx.graphics.g2d.BitmapFont f) { this(f, null); }

    public Label(
        com.badlogic.gdx.graphics.g2d.BitmapFont f,
        final String name)
    {
        super(name);
        font = f;
        // setText runs layout before the wrap width is set. setOffset and setWrapWidth do not
        // re-layout, so call layout or setText after changing them.
        setText("");
        setOffset(0, 0);
        setWrapWidth(0);
    }


    public void draw(SpriteBatch batch)
    {
        if(text != null) {
            // The offsets are scaled by the measured size: an offset of (-0.5, 0) draws the text
            // half its width to the left of the position, which centres it there.
            drawText(batch,
                     getX() + offsetX * width,
                     getY() + offsetY * height);
        }
    }

    protected void drawText(
        SpriteBatch batch, float x, float y)
    {
        font.setColor(red, green, blue, getAlpha());
        // A wrap width of zero or less draws the text as given, without wrapping.
        if(wrapWidth > 0)
            font.drawWrapped(batch, text, x, y, wrapWidth);
        else
            font.draw(batch, text, x, y);
    }

    public void setText(String s)
    {
        text = s;
        layout();
    }

    public String getText()
    {
        return text;
    }

    public boolean containsPoint(float x, float y)
    {
        // The point is shifted by the opposite offset, so the test runs against the box where draw
        // places the text.
        x -= offsetX * width;
        y -= offsetY * height;

        float x1 = getX();
        float y1 = getY();
        float x2 = x1 + width;
        float y2 = y1 + height;

        return x >= x1 && x <= x2 && y >= y1 && y <= y2;
    }

    public void setOffset(float x, float y)
    {
        offsetX = x;
        offsetY = y;
    }

    public void setWrapWidth(int width)
    {
        wrapWidth = width;
    }

    public void layout()
    {
        // Width and height come from the text bounds, wrapped when wrapWidth is positive; null
        // text gives a 1 by 1 box.
        if(text != null) {
            com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds tb;
            if(wrapWidth > 0) {
                tb = font.getWrappedBounds(text, wrapWidth);
            } else {
                tb = font.getBounds(text);
            }
            height = tb.height;
            width = tb.width;
        } else {
            width = height = 1;
        }
    }

    @Override
    public void onMessage(int type, int wpar, Object value, Object result)
    {
        // Only type 0 is handled, and its value must be a String or the cast throws.
        switch(type) {
            case 0:
                setText((String)value);
                break;
        }
    }

    public com.badlogic.gdx.graphics.g2d.BitmapFont getFont()
    {
        return font;
    }
}
