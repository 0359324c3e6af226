package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.o;
import se.obnolor.ccc.state.Constants2;

/**
 * Draws an image tinted with the widget colour, with a caption in its own colour on top. Height
 * comes from BUTTON_HEIGHT; width stays at the default 64 until setSize is called.
 */
public class CaptionedImage extends Widget
{
    private com.badlogic.gdx.graphics.g2d.a font;
    private o image;
    private String caption;
    private float captionWidth, captionHeight;
    private float captionRed, captionGreen, captionBlue;

    public CaptionedImage(o image, com.badlogic.gdx.graphics.g2d.a font)
    {
        super();
        this.image = image;
        this.font = font;

        flags |= FLAG_RESIZEABLE;
        height = Constants2.BUTTON_HEIGHT;

        setCaption("");
        setCaptionColor(0, 0, 0);
    }


    public void draw(h batch)
    {
        final float alpha = getAlpha();
        batch.a(red, green, blue, alpha);
        drawImage(batch, image);

        font.a(captionRed, captionGreen, captionBlue, alpha);
        drawCaption(batch);
    }


    protected void drawImage(h batch, o frame)
    {
        final float sc = getScale();
        final float x = getX();
        final float y = getY();
        final float a = getRotation();

        // Scale and rotation pivot on the widget centre.
        batch.a(frame, x + 0.5f, y + 0.5f, width/2, height/2, width, height, sc, sc, a);
    }


    public void setCaption(String s)
    {
        this.caption = s;
    }


    protected void drawCaption(h batch)
    {
        // The caption is re-measured on every draw, so setCaption needs no layout step.
        com.badlogic.gdx.graphics.g2d.e tb = font.a(caption);
        captionWidth = tb.a;
        captionHeight = tb.b;

        // x centres the caption width inside the widget. y is offset by half the caption height
        // from the middle.
        font.a(batch, caption,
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
