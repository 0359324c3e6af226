/*
 * Holds an ordered list of widgets. Children are drawn first to last and hit-tested last to first,
 * so later children sit on top. An optional Layout places the children lazily: changes mark it
 * dirty, and the next draw runs clearDirty to recompute positions. Bits in flags control
 * visibility and tapping, and GroupList reads bit 4 as modal. As a MessageHandler, the group can
 * be changed later by messages it schedules, such as its own fade-out.
 */
package se.obnolor.ccc.f;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import se.obnolor.ccc.board.Effects;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.widget.Widget;
import se.obnolor.lib.anim.Ease;
import se.obnolor.lib.util.MessageHandler;

public class Group implements MessageHandler {

    /**
     * A raw list that holds only Widget objects.
     */
    private ArrayList children;
    private Layout layout;
    /**
     * Bit 4 is not used here. GroupList reads it to stop hits from reaching groups drawn below
     * this one.
     */
    public int flags;
    public String name;


    public Group() { this(new ArrayList<Widget>()); }
    protected Group(ArrayList<Widget> aList) {
        this.children = aList;
        this.flags = 3; // 1: visible, 2: tappable
        this.name = null;
        this.layout = null;
    }

    public Widget getActor(int i) { return (Widget)children.get(i); }
    public int size() { return children.size(); }

    public Group addActor(Widget actor) {
        children.add(actor);
        invalidate();
        return this;
    }

    /**
     * Unlike addActor, this does not mark the layout dirty.
     */
    public Group addActors(Widget[] actors) {
        for (Widget actor : actors) {
            children.add(actor);
        }
        return this;
    }

    /**
     * This detaches and removes the widget but leaves the layout's dirty flag alone.
     */
    public void removeActor(Widget actor) {
        actor.detach();
        children.remove(actor);

    }

    /**
     * The index moves forward only when nothing was removed, since a removal shifts the next child
     * into slot i. For example, modes [5, 5, 3] with mode 5 removes slot 0 twice and keeps 3.
     */
    public void removeByType(int mode) {
        int len = size();
        int i = 0;
        while(i < len) {
            Widget a = (Widget)children.get(i);
            if(a.getMode() == mode) {
                a.detach();
                children.remove(i);
                len--;
            } else {
                i++;
            }
        }
        invalidate();
    }


    // LAYOUT
    public void setLayout(Layout l) {
        layout = l;
        // Linking back lets the layout read this group's children when it recomputes.
        if(l != null) l.setGroup(this);
        invalidate();
    }

    public Layout getLayout() {
        return layout;
    }

    public void invalidate() {
        if(layout != null) layout.markDirty();
    }

    public void show() {
        flags = flags | 1;
        // Sets the visible bit and starts the flash effect on this group.
        Effects.flash(this);
    }

    public void draw(SpriteBatch batch) {
        if((flags & 1) != 0) {

            // Positions are recomputed at most once per frame, and only after a change, just
            // before the children are drawn.
            if(layout!=null && layout.isDirty()) {
                layout.clearDirty();
            }

            int len = size();
            for(int i = 0; i < len; i++) {
                Widget a = getActor(i);
                if(a!=null && (a.flags & Widget.FLAG_VISIBLE) != 0) {
                    a.draw(batch);
                }
            }
        }
    }

    /**
     * Searches from the last child down, so the topmost widget under the point wins. Returns null
     * unless the group is both visible (bit 1) and tappable (bit 2).
     */
    public Widget hit(float x, float y) {
        Widget ret = null;
        if((flags & 2) != 0 &&
                (flags & 1) != 0) {
            int len = size();
            for(int i = 0; i < len; i++) {
                Widget actor = getActor(len - i - 1);
                if(actor != null &&
                        (actor.flags & Widget.FLAG_TAPPABLE) != 0 &&
                        (actor.flags & Widget.FLAG_VISIBLE) != 0 &&
                        actor.containsPoint(x, y)) {
                    return actor;
                }
            }
        }
        return ret;
    }


    public void scheduleExit() {
        // fadeOut returns its length in seconds. For example, 0.25 s schedules message 3, which
        // clears bit 1, 250 ms later so the group hides only once the fade ends.
        float time = Effects.fadeOut(this);
        // clear the visible flag once the effect is done
        Facade.schedule(this, (long)(1000 * time), 3, 1, null);
    }

    public void setAttribute(int attr, float value) {
        int len = size();
        for(int i = 0; i < len; i++) {
            Widget a = getActor(i);
            // The same value is set on each child at once. animateAttribute instead tweens each
            // child to the value.
            a.set(attr, value);
        }
    }

    public void animateAttribute(int attr, float value, float time, Ease ease) {
        int len = size();
        for(int i = 0; i < len; i++) {
            Widget a = getActor(i);
            a.tween(attr, value).over(time, ease);
        }
    }

    /**
     * Passes the width and height on to the layout.
     */
    public void setLayoutSize(int width, int height) {
        if(layout!=null) layout.setSize(width, height);
    }

    // MessageHandler
    @Override
    public void onMessage(int cmd, int wpar, Object lpar, Object result) {
        // cmd 0 removes actors whose mode equals wpar, 1 invalidates, 10 starts the fade-out, 11
        // shows.
        switch(cmd) {
        // Unknown command numbers are ignored.
        case 0:
            removeByType(wpar);
            break;
        case 1:
            invalidate();
            break;
        case 2: // set flags
            flags |= wpar;
            break;
        case 3: // clear flags
            flags &= ~wpar;
            break;
        case 10:
            scheduleExit();
            break;
        case 11:
            show();
            break;
        }
    }

}
