/*
 * A Runnable that sets a state on its target when run, then returns itself to a shared pool. A
 * task must not be used after it runs, since the pool can hand it out again.
 */
package se.obnolor.ccc.f;

public class StateTask implements Runnable {

    private static final StateTaskPool pool
        = new StateTaskPool();

    private StateHolder target;
    private int state;

    //-- factory
    public static StateTask obtain(StateHolder target, int state) {
        // The pool may return an earlier task, so target and state are always overwritten.
        StateTask ret = (StateTask)pool.obtain();
        ret.target = target;
        ret.state = state;
        return ret;
    }

    //-- Runnable
    @Override
    public void run() {
        target.setState(state);
        // Freed last, after setState returns.
        pool.free(this);
    }

}
