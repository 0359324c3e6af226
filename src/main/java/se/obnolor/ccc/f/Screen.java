package se.obnolor.ccc.f;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Screen implements StateHolder {

    /**
     * Set through StateHolder; nothing in this class reads it.
     */
    private int state;
    private String name;

    // constructor
    public Screen(String name) {
        state = 0;
        this.name = name;
    }

    public void onEnter() {}
    public void onUpdate(float dt) {}
    public void onResize(int width, int height) {}
    /**
     * Called each frame while this screen is current.
     */
    abstract public void draw(SpriteBatch batch);

    /** pass a touch event, return true if handled */
    public boolean onTouch(int x, int y, boolean down, boolean wasDown) {
        return false;
    }

    /** pass a key event, return true if handled */
    public boolean onKey(int keyCode, boolean down) {
        return false;
    }

    public void onExit() {}

    // implements StateHolder
    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // The name shows up in SceneManager's screen-change log.
        return name;
    }
}
