/*
 * Draws one frame from an array of texture regions, chosen by an index that can be set directly or
 * by a tween message. The widget size comes from the frame picked at construction. Each frame is
 * drawn with the widget tint and alpha, scaled and rotated about the centre.
 */
package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import se.obnolor.lib.tween.TweenItem;

public class FrameSprite extends Widget
{
    // message that sets the frame index
    public final static int SYS_SETFRAME = 10;

    protected TextureRegion[] frames;
    protected int frameIndex;

    public FrameSprite(TextureRegion[] frames, int index)
    {
        this(frames, index, null);
    }


    public FrameSprite(TextureRegion[] frames, int index, String name)
    {
        super(name);
        this.frames = frames;
        this.frameIndex = index;
        // The size is read once here, so switching later to a frame of another size keeps this
        // width and height.
        width = frames[index].getRegionWidth();
        height = frames[index].getRegionHeight();
    }


    public void draw(SpriteBatch batch)
    {
        final float a = getAlpha();
        batch.setColor(red, green, blue, a);
        drawFrame(batch, frames[frameIndex]);
    }


    protected void drawFrame(SpriteBatch batch, TextureRegion frame)
    {
        final float sc = getScale();
        final float x = getX();
        final float y = getY();
        final float a = getRotation();

        batch.draw(frame, x + 0.5f, y + 0.5f, width/2, height/2, width, height, sc, sc, a);
    }


    @Override
    public void onMessage(TweenItem obj, int key, int value)
    {
        // Uses the same packing as Widget, type in the low byte and frame index in the next byte,
        // so 0x30A selects frame 3. Other types go to Widget, whose own types are 0 to 2.
        int v = (value >> 8) & 0xff;
        int t = value & 0xff;

        switch(t) {
            case SYS_SETFRAME:
                frameIndex = v;
                break;

            default:
                super.onMessage(obj, key, value);
        }
    }

    public void setFrameIndex(int frameIndex)
    {
        this.frameIndex = frameIndex;
    }

    public int getFrameIndex()
    {
        return frameIndex;
    }
}
