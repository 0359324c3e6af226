package se.obnolor.ccc.e;

import se.obnolor.lib.util.Message;
import se.obnolor.lib.util.MessageHandler;
import se.obnolor.lib.util.MessageQueue;

/* package */ class Scheduler {
    /**
     * Every access goes through synchronized(queue), so posts and clock moves from different threads
     * do not interleave.
     */
    private static MessageQueue queue
        = new MessageQueue();

    public static void advance(long ms) {
        synchronized(queue) {
            queue.advance(ms);
        }
    }

    public static Message schedule(MessageHandler cb,
                                         long ms, int type, int wpar, Object lpar, Object result)
    {
        synchronized(queue) {
            return queue.post(cb, ms, type, wpar, lpar, result);
        }
    }
}
