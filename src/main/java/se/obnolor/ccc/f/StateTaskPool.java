/*
 * Creates a new StateTask whenever the pool has none free to reuse.
 */
package se.obnolor.ccc.f;

import se.obnolor.lib.util.Pool;

class StateTaskPool extends Pool {

    public StateTask create() {
        return new StateTask();
    }

    @Override
    public Object newObject() {
        return create();
    }

}
