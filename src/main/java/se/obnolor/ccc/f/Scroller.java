/*
 * Scrolls along one axis with dragging, a fling after release, and a spring back within bounds.
 * Feed touch events to handleDrag, call update each frame, and read getPosition. The state goes 0
 * idle, 1 dragging, 2 fling, 3 bound check, 4 snapping back, then from 3 to 0 once in range. Slot
 * 0 of the AnimatedValues carries the fling offset, and slot 1 carries the snap-back position.
 */
package se.obnolor.ccc.f;

import se.obnolor.lib.anim.AnimatedValues;
import se.obnolor.lib.anim.Ease;

public class Scroller {

    private float position;
    private int minimum;
    private int maximum;

    private float dragStart;
    private float dragOffset;
    private float releasePosition;
    private long dragTime;
    private AnimatedValues spring = new AnimatedValues(2);
    private int state = 0;

    public Scroller() {
        setPosition(0);
        setRange(0, 100);
    }

    /**
     * Jumps straight into range and stops any fling or snap-back.
     */
    public void clamp() {
        if(position < minimum) {
            position = minimum;
        }
        if(position > maximum) {
            position = maximum;
        }
        state = 0;
    }

    public void setPosition(float startPosition) {
        position = startPosition;
    }

    /**
     * Moving the range does not move the position. Bounds apply only in clamp and after a fling.
     */
    public void setRange(int minPos, int maxPos) {
        if(minimum != minPos || maximum != maxPos) {
            minimum = minPos;
            maximum = maxPos;
        }
    }

    public boolean handleDrag(int dragPos, boolean down, boolean wasDown) {
        if(down && !wasDown) {
            // grab
            state = 1;
            dragStart = position;
            dragOffset = dragPos;
            dragTime = System.currentTimeMillis();
        }

        if(state != 1) { // !dragging
            return false;
        }

        // The position follows the pointer one to one from where the grab began. For example, a
        // grab at position 20 with the pointer at 100, then the pointer at 130, gives 50.
        position = dragStart + dragPos - dragOffset;

        if(down) {
            return true;
        } else {
            // release
            state = 2;
            releasePosition = position;

            final float gravity = .4f;
            final float maxTime = 1.2f;

            float duration = (System.currentTimeMillis() - dragTime) / 1000.0f;
            if(duration < .4f) {
                duration = .4f;
            }
            if(duration > maxTime) {
                duration = maxTime;
            }
            // The hold time is kept between 0.4 and 1.2 s. For example, a drag from 20 to 50 in
            // 0.2 s counts as 0.4 s, giving 0.4 * 30 / 0.4 = 30.
            float velocity = gravity * (position - dragStart) / duration;

            // Slot 0 eases from 0 to velocity, so the release point moves that far more in 0.9 s.
            spring.tweenTo(0, 0, velocity)
            .over(.9f, Ease.FLING);

            return true;
        }
    }

    public float getPosition() {
        return position;
    }

    /**
     * Returns true while the position is still moving, and false when idle or dragging.
     */
    public boolean update(float dt) {
        switch(state) {
        case 0: // nothing to do
        case 1: // dragging
            return false;

        case 2: // free movement
            position = releasePosition + spring.get(0);
            if(!spring.isActive(0)) {
                state = 3;
            }
            break;

        case 3: // clamping
            // Allows half a unit outside the bounds before snapping back.
            if(minimum - position > .5f) {
                spring.tweenTo(1, position, minimum)
                .over(.8f, Ease.SNAP);
                state = 4;

            } else if(position - maximum > .5f) {
                spring.tweenTo(1, position, maximum)
                .over(.8f, Ease.SNAP);
                state = 4;

            } else {
                state = 0;
                // Rounds to the nearest whole unit for non-negative positions. For example, 12.6
                // becomes 13.
                position = (int)(position + 0.5f); // snap to pixels :D
            }
            break;

        case 4: // clamping
            position = spring.get(1);
            if(!spring.isActive(1)) {
                // Returns to the bound check, which then finds the position in range and settles.
                state = 3;
            }
            break;
        }

        return true;
    }
}
