/*
 * Main menu of five buttons, each switching through go to its own screen; back exits the app
 * instead of returning here.
 */
package se.obnolor.ccc.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import se.obnolor.ccc.state.GameState;
import se.obnolor.ccc.widget.Widget;

/** The main menu; back leaves the app. */
public class MainScreen extends MenuScreen
{
    private final Widget play, scores, options, help, about;

    public MainScreen()
    {
        super("main");
        play = addButton("play");
        scores = addButton("best plays");
        options = addButton("options");
        help = addButton("help");
        about = addButton("about");
    }

    @Override
    protected void onTap(Widget w)
    {
        if(w == play) go(w, GameState.boardScreen);
        else if(w == scores) go(w, GameState.scoreScreen);
        else if(w == options) go(w, GameState.optionsScreen);
        else if(w == help) go(w, GameState.helpScreen);
        else if(w == about) go(w, GameState.aboutScreen);
    }

    @Override
    public boolean onKey(int keyCode, boolean down)
    {
        if(keyCode != Input.Keys.BACK) return false;
        // Exits on press; the release is still consumed by returning true.
        if(down) Gdx.app.exit();
        return true;
    }
}
