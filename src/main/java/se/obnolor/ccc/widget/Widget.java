/*
 * Base for drawable items whose scale, rotation, position and alpha are tweenable values of
 * TweenItem, read and written through the USV_* indices. Each widget also holds a tint, a size,
 * flag bits, a mode and up to four stored slot positions that it can jump or tween to. Tween
 * messages can change the mode and the flags. Subclasses implement draw and may override layout; a
 * container, once set, is left through detach.
 */
package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import se.obnolor.lib.scene.Container;
import se.obnolor.lib.tween.Easing;
import se.obnolor.lib.tween.TweenItem;
import se.obnolor.lib.tween.TweenListener;
import se.obnolor.lib.tween.TweenNode;
import se.obnolor.ccc.f.StateHolder;

public abstract class Widget extends TweenItem
    implements TweenListener, StateHolder
{
    // mode
    public final static int SYS_SETMODE = 0;

    // flag, bitmask
    private final static int SYS_ADDFLAG = 1;
    private final static int SYS_DELFLAG = 2;

    // user
    public final static int USV_SCALE = 0;
    public final static int USV_ROTATE = 1;
    public final static int USV_X = 2;
    public final static int USV_Y = 3;
    public final static int USV_ALPHA = 4;

    // flags: drawn
    public final static int FLAG_VISIBLE = 1;

    // flags: taps reach it
    public final static int FLAG_TAPPABLE = 2;

    // colors
    public float red, green, blue;

    // data
    private float[] coords = null;
    /**
     * -1 means no slot has been chosen, so the first tweenIfChanged with any slot of 0 or above
     * moves the widget.
     */
    private int selected = -1;

    // current mode
    private int mode;

    // attached holder, may be null
    public Container container;

    public String name;
    protected float width, height;
    public int flags;

    /** construct a new widget */
    public Widget(final String name)
    {
        super(6);
        setColorArray(null);
        this.name = name;
        width = height = 64;
        flags = FLAG_VISIBLE;
        container = null;

        // reset sets scale 1, alpha 1, rotation 0, position 0,0 and mode 0, so a new widget is
        // fully opaque at the origin.
        reset();
    }

    public Widget() { this(null); }

    // -----------------------------------------
    // abstract methods (or overrides thereof)
    // -----------------------------------------

    public abstract void draw(SpriteBatch batch);

    public void layout() {}

    public TweenNode tweenToSlot(
        int slot, float time, Easing easing)
    {
        // Records the slot, then tweens X and Y with the same time and easing; only the Y node is
        // returned, for callers to chain on.
        selected = slot;
        float x = getSlotX(slot);
        float y = getSlotY(slot);

        tween(USV_X, x).over(time, easing);
        return tween(USV_Y, y).over(time, easing);
    }

    public void detach()
    {
        // A second call does nothing, because container is cleared.
        if(null != container) {
            container.remove(this);
            container = null;
        }
    }

    // -----------------------------------------
    // getters and setters
    // -----------------------------------------

    @Override
    public void setState(int mode) { this.mode = mode; }

    public int getMode() { return mode; }

    public float getX() { return get(USV_X); }
    public float getY() { return get(USV_Y); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public float getScale() { return get(USV_SCALE); }
    public float getRotation() { return get(USV_ROTATE); }
    public float getAlpha() { return get(USV_ALPHA); }


    private float[] getCoords()
    {
        // Allocated on first use with 8 floats, which holds four slots, 0 to 3; a slot never set
        // reads as 0,0.
        if(coords == null) coords = new float[8];
        return coords;
    }


    public void setAlpha(float alpha) { set(USV_ALPHA, alpha); }
    public void setScale(float scale) { set(USV_SCALE, scale); }
    public void setRotation(float r) { set(USV_ROTATE, r); }
    public void setPosition(float x, float y) { set(USV_X, x); set(USV_Y, y); }
    public void setSize(float w, float h) { width = w; height = h; }
    public void setColorHex(int argb)
    {
        // The alpha byte is ignored: 0xFF8000 gives red 1, green 128/255 (about 0.50) and blue 0.
        red = ((argb & 0x00ff0000)>>16)/255f;
        green = ((argb & 0x0000ff00)>>8)/255f;
        blue = ((argb & 0x000000ff)>>0)/255f;

    }
    public void setColor(float r, float g, float b) { red = r; green = g; blue = b; }
    public void setColorArray(float[] rgba)
    {
        // null sets white, which leaves textures untinted; a fourth array entry is not used.
        if(null == rgba) red = green = blue = 1f;
        else setColor(rgba[0], rgba[1], rgba[2]);
    }

    // -----------------------------------------
    // more logic. huh, that where quick :-)
    // -----------------------------------------

    public void reset()
    {
        setScale(1);
        setAlpha(1);
        setRotation(0);
        setPosition(0, 0);
        mode = 0;
    }


    public void setSlot(int n, float x, float y)
    {
        final float[] coords = getCoords();
        coords[n*2 + 0] = x;
        coords[n*2 + 1] = y;
    }

    public void shiftSlot(int n, int m, float dx, float dy)
    {
        // Writes slot n shifted by (dx, dy) into slot m; when n equals m the slot moves in place.
        setSlot(m , getSlotX(n) + dx, getSlotY(n) + dy);
    }


    public float getSlotX(int n) { return getCoords()[n*2 + 0]; }
    public float getSlotY(int n) { return getCoords()[n*2 + 1]; }

    public void storeSlot(int n)
    {
        setSlot(n, getX(), getY());
    }

    public void moveToSlot(int n)
    {
        // Jumps without a tween but records the slot, so a following tweenIfChanged to the same
        // slot does nothing.
        this.selected = n;
        setPosition(getSlotX(n), getSlotY(n));
    }

    public void tweenTo(
        float time, float x, float y)
    {
        // Leaves selected unchanged, so tweenIfChanged still compares against the last slot.
        tween(USV_X, x).over(time, Easing.DEFAULT);
        tween(USV_Y, y).over(time, Easing.DEFAULT);
    }

    public void tweenIfChanged(
        int newSelected, float time, Easing easing)
    {
        if(selected != newSelected) {
            selected = newSelected;
            tweenToSlot(selected, time, easing);
        }
    }

    public boolean containsPoint(float x, float y)
    {
        float x1 = getX();
        float y1 = getY();
        float x2 = x1 + width;
        float y2 = y1 + height;

        // Edges count as inside; scale, rotation and any offset are ignored.
        return x >= x1 && x <= x2 && y >= y1 && y <= y2;
    }

    public void alignTo(Widget w, float prop, float extra, boolean alignX, boolean alignY)
    {
        float x = getX();
        float y = getY();

        // prop 0 lines up the low edges, 0.5 centres and 1 lines up the high edges; with w at x
        // 100 and width 200, a width of 50 and prop 0.5 give x 175.
        if(alignX) x = w.getX() + extra + (w.width - width) * prop;
        if(alignY) y = w.getY() + extra + (w.height - height) * prop;

        setPosition(x, y);
    }

    // -----------------------------------------
    // internals
    // -----------------------------------------
    @Override
    public void onMessage(TweenItem obj, int key, int value)
    {
        // The message packs the type in the low byte and its argument in the next byte, so the
        // argument is 0 to 255. (FLAG_TAPPABLE << 8) | SYS_ADDFLAG = 0x201 sets the tappable
        // flag. Unknown types are ignored.
        int v = (value >> 8) & 0xff;
        int t = value & 0xff;

        switch(t) {
            case SYS_SETMODE:
                mode = v;
                break;

            case SYS_ADDFLAG:
                flags = flags | v;
                break;

            case SYS_DELFLAG:
                // Clears exactly the bits set in the argument and leaves the other flags as they
                // are.
                flags = flags & (~v);
                break;
        }
    }

}
