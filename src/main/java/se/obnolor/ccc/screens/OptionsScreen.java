/*
 * Three buttons whose captions show the current settings; a tap changes that setting, saves all
 * settings and refreshes every caption.
 */
package se.obnolor.ccc.screens;

import se.obnolor.ccc.board.Effects;
import se.obnolor.ccc.board.Formatter;
import se.obnolor.ccc.board.SettingsStore;
import se.obnolor.ccc.state.Settings;
import se.obnolor.ccc.widget.CaptionedImage;
import se.obnolor.ccc.widget.Widget;

/** Difficulty, sound and the candy look; each change is stored at once. */
public class OptionsScreen extends MenuScreen
{
    private final CaptionedImage difficulty, sound, candy;

    public OptionsScreen()
    {
        super("options");
        // Captions stay empty until showSettings fills them on entry.
        difficulty = addButton("");
        sound = addButton("");
        candy = addButton("");
    }

    private void showSettings()
    {
        difficulty.setCaption("difficulty: " + Formatter.difficultyName(Settings.hardness));
        sound.setCaption("sound: " + (Settings.soundOn ? "on" : "off"));
        candy.setCaption("candy look: " + (Settings.candyLook ? "on" : "off"));
    }

    @Override
    public void onEnter()
    {
        showSettings();
        super.onEnter();
    }

    @Override
    protected void onTap(Widget w)
    {
        // Difficulty cycles 0, 1, 2 and back to 0.
        if(w == difficulty) Settings.hardness = (Settings.hardness + 1) % 3;
        else if(w == sound) Settings.soundOn = !Settings.soundOn;
        else if(w == candy) Settings.candyLook = !Settings.candyLook;
        // Runs for any tapped widget, even one that matches none of the three buttons.
        SettingsStore.saveSettings();
        showSettings();
        w.setScale(0.8f);
        Effects.pulse(w);
    }
}
