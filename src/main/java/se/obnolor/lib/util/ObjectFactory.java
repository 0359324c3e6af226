package se.obnolor.lib.util;

import se.obnolor.lib.scene.Container;
import se.obnolor.lib.tween.TweenItem;

/**
 * A pool of scene items: an item that is detached from the scene comes back here.
 */
public abstract class ObjectFactory extends Pool implements Container
{
    public Object get()
    {
        return obtain();
    }

    public abstract Object create();

    @Override
    public Object newObject()
    {
        return create();
    }

    @Override
    public void remove(TweenItem item)
    {
        free(item);
    }
}
