package se.obnolor.lib.util;

/**
 * Receives a message posted through a MessageQueue when its time has come.
 */
public interface MessageHandler
{
    void onMessage(int type, int wpar, Object lpar, Object result);
}
