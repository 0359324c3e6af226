package se.obnolor.lib.tween;

/**
 * Shapes the progress of a tween step: maps the elapsed part t (0..1) to the part of the way
 * covered. A null easing is linear. Ease and Interpolator name more of the same curves.
 */
public class Easing
{
    public static final Easing DEFAULT = new Easing(0);

    private final int curve;

    protected Easing(int curve)
    {
        this.curve = curve;
    }

    public float apply(float t)
    {
        switch(curve) {
        case 1: // ease in
            return t * t;
        case 2: // ease out
            return t * (2 - t);
        case 3: // elastic out: overshoots and settles
            return (float) (Math.pow(2, -10 * t) * Math.sin((t - 0.075) * 2 * Math.PI / 0.3) + 1);
        case 4: // fling: fast start, long slow stop
            return 1 - (1 - t) * (1 - t) * (1 - t);
        default: // smooth start and stop
            return t * t * (3 - 2 * t);
        }
    }
}
