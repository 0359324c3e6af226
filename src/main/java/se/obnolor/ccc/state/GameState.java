package se.obnolor.ccc.state;

import se.obnolor.ccc.f.GroupList;
import se.obnolor.ccc.f.SceneManager;
import se.obnolor.ccc.screens.HelpScreen;
import se.obnolor.ccc.screens.HintScreen;
import se.obnolor.ccc.screens.LevelScreen;
import se.obnolor.ccc.screens.MainScreen;
import se.obnolor.ccc.screens.PauseScreen;
import se.obnolor.ccc.screens.ResultScreen;
import se.obnolor.ccc.screens.ShopScreen;
import se.obnolor.ccc.screens.SplashScreen;
import se.obnolor.ccc.screens.TitleScreen;
import se.obnolor.ccc.widget.Label;
import se.obnolor.ccc.widget.SharedFrameSprite;
import se.obnolor.ccc.widget.Widget;
import se.obnolor.lib.util.ValueArray;

/**
 * Process-wide static state shared by every screen. Nothing here is reset automatically, and
 * object fields are null until assigned.
 */
public class GameState
{
	// ---screen-objects ----------------------------------------------------------

	public static ValueArray clearColor;

	/**
	 * Every touch and key event from CandyGame goes here, so it must be non-null once input is
	 * installed.
	 */
	public static SceneManager screen;

	// ---game-related-variables ------------------------------------------------

	// game state
	public static int moves, swipes, joins, topScore, runNumber;
	public static GroupList boardView;
	public static SharedFrameSprite[] sharedSprites;
	public static SharedFrameSprite cursorSprite;
	public static SharedFrameSprite hintSprite;

	// widgets
	public static Widget[] widgets;
	public static Widget selectedWidget;

	public static Label titleLabel;
	public static Label scoreLabel;
	public static Label hintLabel;

	// ---other-stuff --------------------------------------------------------------

	public static boolean debugDraw = false;

	public static int activeIndex = 0;

	// ---available-screens -------------------------------------------------------

	public static MainScreen mainScreen = null;

	/**
	 * Only mainScreen is assigned during CandyGame startup; these stay null until set elsewhere.
	 */
	public static PauseScreen pauseScreen = null;
	public static LevelScreen levelScreen = null;

	// utility screens
	public static HelpScreen helpScreen = null;
	public static HintScreen hintScreen = null;
	public static ShopScreen shopScreen = null;

	// result screen
	public static ResultScreen resultScreen = null;

	// splash screen
	public static TitleScreen titleScreen = null;
	public static SplashScreen splashScreen = null;
}
