package se.obnolor.ccc.state;

/**
 * Process-wide defaults: sound off and the candy look on until changed.
 */
public class Settings
{
	public static int version = 0;

	// difficulty: 0 easy, 1 normal, 2 hard
	public static int hardness = 1;

	// settings
	public static boolean soundOn = false;
	public static boolean candyLook = true;

}
