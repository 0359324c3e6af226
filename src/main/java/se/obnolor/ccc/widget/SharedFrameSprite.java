/*
 * A frame sprite whose frames come from one static array shared by all instances. The array is
 * read at construction for the size of frame 0, and read again on each draw, so replacing it
 * changes every instance at once.
 */
package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import se.obnolor.lib.tween.TweenItem;

public class SharedFrameSprite
    extends FrameSprite
{
    /**
     * Assign this before creating any instance; while it is null, construction fails when
     * FrameSprite reads frame 0.
     */
    public static TextureRegion[] sharedFrames = null;


    public SharedFrameSprite()
    {
        this(null);
    }


    public SharedFrameSprite(String name)
    {
        super(sharedFrames, 0, name);
    }


    public void draw(SpriteBatch batch)
    {
        frames = sharedFrames;
        super.draw(batch);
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

}
