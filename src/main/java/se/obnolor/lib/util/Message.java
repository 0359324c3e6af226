package se.obnolor.lib.util;

/**
 * A posted message: its handler, the time it is due and what it carries.
 */
public class Message
{
    final MessageHandler handler;
    final long due;
    final int type, wpar;
    final Object lpar, result;

    Message(MessageHandler handler, long due, int type, int wpar, Object lpar, Object result)
    {
        this.handler = handler;
        this.due = due;
        this.type = type;
        this.wpar = wpar;
        this.lpar = lpar;
        this.result = result;
    }
}
