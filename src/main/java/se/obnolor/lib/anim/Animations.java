package se.obnolor.lib.anim;

import java.util.ArrayList;

import se.obnolor.lib.tween.TweenItem;

/**
 * Every TweenItem with a running chain. advance(ms) steps them all by that many milliseconds, and
 * lets go of those left with no chain.
 */
public class Animations
{
    private static final ArrayList<TweenItem> items = new ArrayList<TweenItem>();

    public static void add(TweenItem item)
    {
        if(!item.running) {
            item.running = true;
            items.add(item);
        }
    }

    public static void advance(long ms)
    {
        // a step may start chains on other items, so walk a copy
        for(TweenItem item : items.toArray(new TweenItem[items.size()])) {
            if(!item.step(ms / 1000f)) {
                item.running = false;
                items.remove(item);
            }
        }
    }

    /** Drops every running chain's item; their values stay where they are. */
    public static void clear()
    {
        for(TweenItem item : items) item.running = false;
        items.clear();
    }
}
