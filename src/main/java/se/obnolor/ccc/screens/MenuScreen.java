/*
 * Base for the menu screens: subclasses add widgets to the shared RootScene, mostly buttons from
 * addButton, and handle taps in onTap. On each frame onUpdate clears the layout's dirty flag, sets
 * the scroll range from the content height and the height from the last resize, and applies the
 * scroller position as the layout offset. Entering invalidates and shows the scene, and the next
 * update then starts at the top.
 */
package se.obnolor.ccc.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import se.obnolor.ccc.board.Effects;
import se.obnolor.ccc.board.WidgetFactory;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.f.RootScene;
import se.obnolor.ccc.f.RowLayout;
import se.obnolor.ccc.f.Screen;
import se.obnolor.ccc.f.Scroller;
import se.obnolor.ccc.state.Assets;
import se.obnolor.ccc.state.Constants2;
import se.obnolor.ccc.state.GameState;
import se.obnolor.ccc.widget.CaptionedImage;
import se.obnolor.ccc.widget.Widget;

/**
 * A screen of widgets stacked by a RootScene, scrolled when taller than the screen; back returns
 * to the main menu.
 */
abstract class MenuScreen extends Screen
{
    protected final RootScene scene = new RootScene();
    private final Scroller scroller = new Scroller();
    private int height;
    /**
     * Set on entry so the first update after it puts the scroller at the top, -over.
     */
    private boolean atTop;

    MenuScreen(String name)
    {
        super(name);
    }

    protected CaptionedImage addButton(String caption)
    {
        CaptionedImage button = WidgetFactory.createButton();
        button.setCaption(caption);
        scene.addActor(button);
        return button;
    }

    /** Button feedback, then the switch to the next screen. */
    protected void go(Widget button, Screen next)
    {
        // The button is shrunk and pulsed, and the screen switch is left to Effects for later.
        button.setScale(0.8f);
        Effects.pulse(button);
        Facade.playSound(Assets.menuSound);
        Effects.switchScreenLater(next);
    }

    /** A tapped button. */
    protected void onTap(Widget w) {}

    @Override
    public void onEnter()
    {
        atTop = true;
        scene.invalidate();
        scene.show();
    }

    @Override
    public void onResize(int width, int height)
    {
        this.height = height;
        scene.setLayoutSize(width, height);
    }

    @Override
    public void onUpdate(float dt)
    {
        final RowLayout layout = scene.root;
        if(layout.isDirty()) layout.clearDirty();
        // content taller than the screen scrolls from its top (-over) to its bottom (over)
        final int over = Math.max(0, (int) layout.contentHeight + 2 * Constants2.GAP - height) / 2;
        // Example: content 900, GAP 10, screen 800 gives (900 + 20 - 800) / 2 = 60, so positions
        // -60 to 60; content that fits gives 0 to 0.
        scroller.setRange(-over, over);
        if(atTop) {
            // Set after setRange, so the top position uses the current range.
            scroller.setPosition(-over);
            atTop = false;
        }
        scroller.update(dt);
        layout.setOffset(scroller.getPosition());
    }

    @Override
    public void draw(SpriteBatch batch)
    {
        scene.draw(batch);
    }

    @Override
    public boolean onTouch(int x, int y, boolean down, boolean wasDown)
    {
        // Only a fresh press counts as a tap, so holding or dragging never repeats it; every touch
        // still goes on to the scroller.
        if(down && !wasDown) {
            final Widget w = scene.hit(x, y);
            if(w != null) onTap(w);
        }
        return scroller.handleDrag(y, down, wasDown);
    }

    @Override
    public boolean onKey(int keyCode, boolean down)
    {
        if(keyCode != Input.Keys.BACK) return false;
        // Back on any menu screen returns to the main menu; MainScreen overrides this to exit.
        if(down) GameState.screen.setScreen(GameState.mainScreen);
        return true;
    }
}
