package se.obnolor.lib.util;

import java.util.ArrayList;

/**
 * Holds messages until they are due. Its clock moves only through advance(ms).
 */
public class MessageQueue
{
    // sorted by due time; equal times keep the order they were posted in
    private final ArrayList<Message> pending = new ArrayList<Message>();
    private long now;

    public Message post(MessageHandler cb, long ms, int type, int wpar, Object lpar, Object result)
    {
        final Message m = new Message(cb, now + ms, type, wpar, lpar, result);
        int i = pending.size();
        while(i > 0 && pending.get(i - 1).due > m.due) i--;
        pending.add(i, m);
        return m;
    }

    /** Moves the clock on by ms and delivers every message now due, earliest first. */
    public void advance(long ms)
    {
        now += ms;
        while(!pending.isEmpty() && pending.get(0).due <= now) {
            final Message m = pending.remove(0);
            m.handler.onMessage(m.type, m.wpar, m.lpar, m.result);
        }
    }
}
