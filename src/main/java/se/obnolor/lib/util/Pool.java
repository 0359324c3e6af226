package se.obnolor.lib.util;

import java.util.ArrayList;

/**
 * Hands out freed objects again before it makes new ones.
 */
public abstract class Pool
{
    private final ArrayList<Object> free = new ArrayList<Object>();

    public Object obtain()
    {
        return free.isEmpty() ? newObject() : free.remove(free.size() - 1);
    }

    public void free(Object object)
    {
        free.add(object);
    }

    public abstract Object newObject();
}
