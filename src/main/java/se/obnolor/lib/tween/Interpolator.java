/*
 * Names for Easing curves: EASE_IN is curve 1, EASE_OUT curve 2 and ELASTIC_OUT curve 3.
 */
package se.obnolor.lib.tween;

public class Interpolator extends Easing
{
    public static final Interpolator EASE_IN = new Interpolator(1);
    public static final Interpolator EASE_OUT = new Interpolator(2);
    public static final Interpolator ELASTIC_OUT = new Interpolator(3);

    private Interpolator(int curve)
    {
        super(curve);
    }
}
