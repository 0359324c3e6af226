package se.obnolor.ccc.board;

public abstract class KeyValueStore
{
    /**
     * Starts as null. Callers must check it before use.
     */
    public static KeyValueStore instance = null;
    public abstract boolean exists(String key);
    public abstract boolean store(String key, String value);
    public abstract boolean remove(String key);
}
