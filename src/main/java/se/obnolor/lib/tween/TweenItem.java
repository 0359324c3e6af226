package se.obnolor.lib.tween;

import se.obnolor.lib.anim.Animations;

/**
 * A set of float channels. Each channel may run one chain of steps (a TweenNode); Animations steps
 * the chains with the frame time.
 */
public class TweenItem
{
    final float[] values;
    private final TweenNode[] chains;

    /** true while Animations holds this item */
    public boolean running;

    public TweenItem(int count)
    {
        values = new float[count];
        chains = new TweenNode[count];
    }

    public float get(int i)
    {
        return values[i];
    }

    /** Sets the channel at once and drops its chain. */
    public void set(int i, float value)
    {
        chains[i] = null;
        values[i] = value;
    }

    /** Starts a chain from the current value toward to; a running chain is replaced. */
    public TweenNode tween(int i, float to)
    {
        return start(i).to(to);
    }

    /** Jumps to from, then tweens toward to. */
    public TweenNode tweenTo(int i, float from, float to)
    {
        set(i, from);
        return tween(i, to);
    }

    /** Holds from for delay seconds; the chain goes on with what is added to it. */
    public TweenNode tweenAfter(int i, float from, float delay)
    {
        set(i, from);
        return start(i).pause(delay);
    }

    /** Stops the chain; with toEnd the channel takes the chain's last target at once. */
    public void stopTween(int i, boolean toEnd)
    {
        final TweenNode chain = chains[i];
        chains[i] = null;
        if(chain != null && toEnd) values[i] = chain.endValue(values[i]);
    }

    public boolean isActive(int i)
    {
        return chains[i] != null;
    }

    boolean owns(int i, TweenNode chain)
    {
        return chains[i] == chain;
    }

    private TweenNode start(int i)
    {
        final TweenNode chain = new TweenNode(this, i);
        chains[i] = chain;
        Animations.add(this);
        return chain;
    }

    /** Advances every chain by dt seconds; returns false once no chain is left. */
    public boolean step(float dt)
    {
        boolean active = false;
        for(int i = 0; i < chains.length; i++) {
            final TweenNode chain = chains[i];
            if(chain != null && chain.advance(dt) && chains[i] == chain) chains[i] = null;
            active |= chains[i] != null;
        }
        return active;
    }
}
