/*
 * Fixed game tables: four hint entries, two six-color palettes in packed RGB, and float RGB
 * colors. The references are static and final, but array contents stay writable.
 */
package se.obnolor.ccc.state;

public class Constants
{

	// --- hint text --------------------------------------------------------------------

	// format of each hint is array: task-text, done-text, help-text, short-text

	public static final String[][] hintTexts = {
		{
			"Tell a friend about this game",
			"You just spammaed a friend, shame on you!",
			"Share this game with a friend and we will give you another hint",
			"Tell a friend!"
		}
		, {
			"Challange another friend to a game of Candy Alchemy",
			"Spammed yet another buddy? What kind of friend are you??",
			"Challange another friend to beat your score in Candy Alchemy and we will " +
				"give you yet another hint",
			"Challange a friend"
		}
		, {
			"Do an 'in-app purchase': Walk into a store and buy some candy while playing this game"
			,
			"You have already wasted your money",
			"Get your credit card ready, cause you are going to need it! " +
				"Open this app, then while playing enter a shop and buy some candy... " +
				"voila! an in-app-purchase!",
			"Buy some candy!"
		}
		, {
			"Cure cancer!",
			"Great job, either you have found a cure for cancer or you are lying maggot...",
			"Get an education, become a great doctor and find a cure for cancer",
			"Close app and study!"
		}
	};

	/**
	 * Follows the table, so it is 4 now and grows by itself when a hint row is added.
	 */
	public static final int hintCount = hintTexts.length;

	/**
	 * Packed 0xRRGGBB without alpha; 0xff8800 splits into red 255, green 136 and blue 0 through
	 * shifts of 16, 8 and 0.
	 */
	public static final int[] candyPalette = {
		0x0099cc, // blue
		0x9933cc, // purple
		0x669900, // dark-green
		0xff8800,// orange
		0xcc0000, // dark red
		0x808080 // grey
	};

	/**
	 * Same order as candyPalette, so one index picks the same hue in either palette.
	 */
	public static final int[] altPalette = {
		0x33B5E5, // ltblue
		0xAA66CC, // purple
		0x99CC00, // green
		0xFFBB33, // orange
		0xFF4444, // red
		0xA0A0A0, // grey
	};

	/**
	 * Components run 0..1 as glClearColor expects; create copies colorBlack into
	 * GameState.clearColor.
	 */
	public static final float[] colorBlack = {0.0f, 0.0f, 0.0f};
	public static final float[] colorGrey = {0.8f, 0.8f, 0.8f};
	public static final float[] colorPink = {0.8f, 0.65f, 0.65f};
	public static final float[] colorWhite = {1.0f, 1.0f, 1.0f};
}
