package se.obnolor.ccc.board;

import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.state.Settings;

public class SettingsStore {

	// load settings from preferences
	public static void loadSettings()
	{
		// Missing keys default to hardness 1, sound off and the candy look on.
		Settings.hardness = Facade.readInt("set_hardness", 1); 
		Settings.soundOn = Facade.readBoolean("set_sound", false);
		Settings.candyLook = Facade.readBoolean("set_candy", true);
	}

	// store settings to preferences
	public static void saveSettings()
	{
		// Keys must match the ones loadSettings reads.
		Facade.storeInt("set_hardness", Settings.hardness);
		Facade.storeBoolean("set_sound", Settings.soundOn);
		Facade.storeBoolean("set_candy", Settings.candyLook);
		// Flushing makes the stored values persist.
		Facade.flushPrefs();
	}
}
