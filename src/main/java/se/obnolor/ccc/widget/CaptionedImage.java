/*
 * Draws one texture region, scaled and rotated about the widget centre, then centres a text
 * caption over it. The image uses the widget tint and the caption uses its own RGB; both use the
 * widget alpha.
 */
package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import se.obnolor.ccc.state.Constants2;

/**
 * Draws an image tinted with the widget colour, with a caption in its own colour on top. Height
 * comes from Constants2.cellSize; width stays at the default 64 until setSize is called.
 */
public class CaptionedImage extends Widget
{
    private com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private TextureRegion image;
    private String caption;
    private float captionWidth, captionHeight;
    private float captionRed, captionGreen, captionBlue;

    public CaptionedImage(TextureRegion image, com.badlogic.gdx.graphics.g2d.BitmapFont font)
    {
        super();
        this.image = image;
        this.font = font;

        // Marked tappable in addition to the default visible flag.
        flags |= FLAG_TAPPABLE;
        height = Constants2.cellSize;

        // Starting with an empty caption and black text gives draw a string and a colour even when
        // the setters are never called.
        setCaption("");
        setCaptionColor(0, 0, 0);
    }


    public void draw(SpriteBatch batch)
    {
        final float alpha = getAlpha();
        batch.setColor(red, green, blue, alpha);
        drawImage(batch, image);

        font.setColor(captionRed, captionGreen, captionBlue, alpha);
        drawCaption(batch);
    }


    protected void drawImage(SpriteBatch batch, TextureRegion frame)
    {
        final float sc = getScale();
        final float x = getX();
        final float y = getY();
        final float a = getRotation();

        // The origin at half width and half height makes scale and rotation pivot on the widget
        // centre.
        batch.draw(frame, x + 0.5f, y + 0.5f, width/2, height/2, width, height, sc, sc, a);
    }


    public void setCaption(String s)
    {
        this.caption = s;
    }


    protected void drawCaption(SpriteBatch batch)
    {
        // Bounds are measured on every draw, so a new caption is centred at once without any
        // layout call.
        com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds tb = font.getBounds(caption);
        captionWidth = tb.width;
        captionHeight = tb.height;

        // BitmapFont draws downward from y, so (height + captionHeight) / 2 centres the text
        // vertically: with height 64 and text 16 high, its top is at 40 and its bottom at 24.
        font.draw(batch, caption,
               getX() + (width - captionWidth) * 0.5f,
               getY() + (height + captionHeight) * 0.5f);
    }


    public void setCaptionColor(float red, float green, float blue)
    {
        captionRed = red;
        captionGreen = green;
        captionBlue = blue;
    }
}
