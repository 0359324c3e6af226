package se.obnolor.lib.scene;

import se.obnolor.lib.tween.TweenItem;

/**
 * Takes back an item that leaves the scene.
 */
public interface Container
{
    void remove(TweenItem item);
}
