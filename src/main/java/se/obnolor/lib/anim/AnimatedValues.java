/*
 * A TweenItem under another name, with count float channels.
 */
package se.obnolor.lib.anim;

import se.obnolor.lib.tween.TweenItem;

public class AnimatedValues extends TweenItem
{
    public AnimatedValues(int count)
    {
        super(count);
    }
}
