package se.obnolor.ccc.e;

import se.obnolor.lib.util.Message;
import se.obnolor.lib.util.MessageHandler;
import se.obnolor.lib.util.MessageQueue;

/* package */ class Scheduler {
    /**
     * Every access goes through synchronized(pool), so posts and cancels from different threads do
     * not interleave.
     */
    private static MessageQueue pool
        = new MessageQueue();

    public static void cancel(long id) {
        synchronized(pool) {
            pool.cancel(id);
        }
    }

    public static Message schedule(MessageHandler cb,
                                         long ms, int flags, int wpar, Object lpar, Object result)
    {
        synchronized(pool) {
            return pool.post(cb, ms, flags, wpar, lpar, result);
        }
    }
}
