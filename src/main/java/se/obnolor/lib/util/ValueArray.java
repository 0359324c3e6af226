/*
 * A TweenItem under another name, with count float channels.
 */
package se.obnolor.lib.util;

import se.obnolor.lib.tween.TweenItem;

public class ValueArray extends TweenItem
{
    public ValueArray(int count)
    {
        super(count);
    }
}
