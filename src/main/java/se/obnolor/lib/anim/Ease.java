/*
 * More easing curves: FLING uses curve 4, and SNAP uses curve 2, ease out.
 */
package se.obnolor.lib.anim;

import se.obnolor.lib.tween.Easing;

public class Ease extends Easing
{
    public static final Ease FLING = new Ease(4);
    public static final Ease SNAP = new Ease(2);

    private Ease(int curve)
    {
        super(curve);
    }
}
