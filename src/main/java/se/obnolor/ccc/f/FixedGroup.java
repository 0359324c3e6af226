package se.obnolor.ccc.f;

import se.obnolor.ccc.widget.Actor;

public class FixedGroup extends Group {
    private Actor[] actors;

    /**
     * The parent list stays null, so only overridden members may be used; the array is fixed.
     */
    public FixedGroup(Actor[] actorList) {
        super(null);
        actors = actorList;
    }

    @Override
    public Actor getActor(int i) {
        return actors[i];
    }

    @Override
    public Group addActor(Actor actor) {
        // do nothing
        return this;
    }

    @Override
    public Group addActors(Actor[] actorsList) {
        // do nothing
        return this;
    }

    // not supported for a fixed list
    @Override
    public void removeByType(int mode) {}

    @Override
    public int size() { return actors.length; }
}
