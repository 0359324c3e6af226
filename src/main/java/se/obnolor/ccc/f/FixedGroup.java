/*
 * Wraps a fixed array of widgets as a Group that cannot grow or shrink. The base draw and hit code
 * reach the array only through getActor and size.
 */
package se.obnolor.ccc.f;

import se.obnolor.ccc.widget.Widget;

public class FixedGroup extends Group {
    private Widget[] actors;

    public FixedGroup(Widget[] actorList) {
        // The inherited list is null. Every read must go through the overrides below.
        super(null);
        actors = actorList;
    }

    @Override
    public Widget getActor(int i) {
        // An entry may be null. draw and hit skip null entries.
        return actors[i];
    }

    @Override
    public Group addActor(Widget actor) {
        // do nothing
        return this;
    }

    @Override
    public Group addActors(Widget[] actorsList) {
        // do nothing
        return this;
    }

    // not supported for a fixed list
    @Override
    public void removeByType(int mode) {}

    @Override
    public int size() { return actors.length; }
}
