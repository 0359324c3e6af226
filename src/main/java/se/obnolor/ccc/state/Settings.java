package se.obnolor.ccc.state;

/**
 * Process-wide defaults: hints enabled and sound on until changed.
 */
public class Settings
{
	public static int version = 0;

	// settings
	public static boolean hintsDisabled = false;
	public static boolean soundOn = true;

}
