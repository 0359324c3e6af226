/*
 * Holds the one current Screen and passes it each frame update, draw, resize, touch and key.
 * Switching screens enters and sizes the new one before the old one exits. With no screen set,
 * every call does nothing, and handlers return false.
 */
package se.obnolor.ccc.f;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SceneManager {
    /**
     * While set, touch events other than a fresh press are dropped. A new press clears it.
     */
    private boolean inputBlocked;
    private Screen scene;

    /**
     * Starts at 1x1, and this size is what setScreen hands a new screen.
     */
    private int width, height;

    //-- constructor
    public SceneManager() {
        inputBlocked = false;
        scene = null;
        width = height = 1;
    }

    /** update the current state */
    public void update(final float dt) {
        if(scene != null) {
            scene.onUpdate(dt);
        }
    }

    public void resize(int width, int height) {
        // The screen hears about a resize only when the size actually changes.
        if(this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            if(scene != null) {
                scene.onResize(this.width, this.height);
            }
        }
    }

    /** draw the current state */
    public void draw(SpriteBatch batch) {
        if(scene != null) {
            scene.draw(batch);
        }
    }

    /**
     * Synchronized so that two switches cannot interleave. Setting the current screen again does
     * nothing, and null leaves no screen.
     */
    synchronized public void setScreen(Screen state) {
        System.out.println("[setScene] " + scene + " ==> " + state);
        if(state != scene) {
            final Screen o = scene;
            scene = state;
            if(scene != null) {
                scene.onEnter();
                scene.onResize(width, height);
            }
            if(o != null) {
                o.onExit();
            }
        }
    }

    /**
     * pass a touch event, return true if handled
     */
    public boolean handleTouch(int x, int y, boolean down, boolean wasDown) {
        boolean ret = false;

        // A fresh press is down now but not before. It always gets through and lifts any block.
        if(down && ! wasDown) {
            inputBlocked = false;
        } else {
            if(inputBlocked) return ret;
        }

        if(scene != null) {
            ret = scene.onTouch(x, y, down, wasDown);
        }

        return ret;
    }

    /**
     * pass a key event, return true if handled
     */
    public boolean handleKey(int keyCode, boolean down) {
        boolean ret = false;
        if(scene != null) {
            ret = scene.onKey(keyCode, down);
        }
        return ret;
    }
}
