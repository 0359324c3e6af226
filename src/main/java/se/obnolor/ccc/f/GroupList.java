/*
 * Stacks groups so that index 0 is drawn first and hit-tested last. Touches go to the topmost
 * group that returns a widget, and a modal group stops the search below it. getGroup creates empty
 * groups on demand, so indexes can be used before anything is added.
 */
package se.obnolor.ccc.f;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import se.obnolor.ccc.widget.Widget;

public class GroupList {
    private ArrayList groups;
    /**
     * The group that held the last widget hitTest found. This code only ever writes it.
     */
    private Group active;

    public GroupList() {
        groups = new ArrayList<Group>();
        active = null;
    }

    public int size() { return groups.size(); }

    // returns related actor or null
    public Widget hitTest(float x, float y) {
        int len = size();
        for(int i = 0; i < len; i++) {
            Group g = getGroup(len - i - 1);
            Widget a = g.hit(x, y);
            if (a != null) {
                active = g;
                return a;
            }
            // flag 4: modal, groups below it get no hits
            if ((g.flags & 4) != 0) {
                return null;
            }
        }
        return null;
    }

    /**
     * Grows the list with empty groups until index n exists. For example, size 1 and n 3 adds
     * three groups. A negative n throws from ArrayList.get.
     */
    public Group getGroup(int n) {
        while(true) {
            if(n >= groups.size()) {
                groups.add(new Group());
            } else {
                return (Group)groups.get(n);
            }
        }
    }

    /**
     * width and height reach each layout.
     */
    public void setLayoutSize(int width, int height) {
        final int len = size();
        for(int i = 0; i < len; i++) {
            Group g = getGroup(i);
            g.setLayoutSize(width, height);
        }
    }

    public void draw(SpriteBatch batch) {
        drawRange(batch, 0, size());
    }

    public void drawRange(SpriteBatch batch, int start, int len) {
        // The end is clamped to size, so no groups are created. For example, size 4, start 2 and
        // len 5 draws groups 2 and 3.
        for(int i = start, end = Math.min(size(), start + len); i < end; i++)
            getGroup(i).draw(batch);
    }

    public void addGroup(Group group) {
        groups.add(group);
    }

    public void invalidateAll() {
        final int len = size();
        for(int i = 0; i < len; i++) {
            Group g = getGroup(i);
            g.invalidate();
        }
    }
}
