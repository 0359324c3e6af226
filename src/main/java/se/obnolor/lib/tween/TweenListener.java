package se.obnolor.lib.tween;

/**
 * Receives the value a chain sends with TweenNode.sendMessage when it reaches that point.
 */
public interface TweenListener
{
    void onMessage(TweenItem item, int channel, int value);
}
