package se.obnolor.lib.tween;

import java.util.ArrayList;

/**
 * The chain of steps of one channel: tweens to a value, pauses, callbacks and messages, run in the
 * order they were added. Every call returns the chain, so calls can be strung together.
 */
public class TweenNode
{
    private static final int TWEEN = 0, WAIT = 1, CALL = 2, SEND = 3;

    private static class Step
    {
        int kind;
        float value, time;
        Easing easing;
        Runnable task;
        TweenListener listener;
        int message;
    }

    private final TweenItem item;
    private final int channel;
    private final ArrayList<Step> steps = new ArrayList<Step>();
    private int index;
    private float elapsed, from;

    TweenNode(TweenItem item, int channel)
    {
        this.item = item;
        this.channel = channel;
        from = item.get(channel);
    }

    private Step add(int kind)
    {
        Step s = new Step();
        s.kind = kind;
        steps.add(s);
        return s;
    }

    /** Adds a step toward v; over sets how long it takes (at once until then). */
    public TweenNode to(float v)
    {
        add(TWEEN).value = v;
        return this;
    }

    /** Sets the time in seconds and the easing of the last step. */
    public TweenNode over(float time, Easing easing)
    {
        Step s = steps.get(steps.size() - 1);
        s.time = time;
        s.easing = easing;
        return this;
    }

    public TweenNode pause(float time)
    {
        add(WAIT).time = time;
        return this;
    }

    public TweenNode whenDone(Runnable task)
    {
        add(CALL).task = task;
        return this;
    }

    public TweenNode sendMessage(TweenListener listener, int message)
    {
        Step s = add(SEND);
        s.listener = listener;
        s.message = message;
        return this;
    }

    float endValue(float current)
    {
        for(int i = steps.size() - 1; i >= index; i--) {
            if(steps.get(i).kind == TWEEN) return steps.get(i).value;
        }
        return current;
    }

    /** Runs dt seconds of the chain; returns true when it has ended. */
    boolean advance(float dt)
    {
        while(index < steps.size()) {
            final Step s = steps.get(index);
            if(s.kind == TWEEN || s.kind == WAIT) {
                final float left = s.time - elapsed;
                if(dt < left) {
                    elapsed += dt;
                    if(s.kind == TWEEN) {
                        final float t = elapsed / s.time;
                        item.values[channel] = from + (s.value - from) * (s.easing == null ? t : s.easing.apply(t));
                    }
                    return false;
                }
                dt -= left;
                if(s.kind == TWEEN) item.values[channel] = s.value;
            } else {
                if(s.kind == CALL) s.task.run();
                else s.listener.onMessage(item, channel, s.message);
                // the callback may have set the channel or started another chain on it
                if(!item.owns(channel, this)) return true;
            }
            index++;
            elapsed = 0;
            from = item.values[channel];
        }
        return true;
    }
}
