/*
 * Global mutable game state kept in static fields. It holds the clear color and SceneManager that
 * CandyGame uses each frame, the running game's level, score and hint counters, and the board's
 * view, sprites, widgets and labels. It also keeps flags and one slot per screen. Fields start
 * null or zero and are filled by other code, so nothing should touch a screen or widget before it
 * is assigned.
 */
package se.obnolor.ccc.state;

import se.obnolor.ccc.f.GroupList;
import se.obnolor.ccc.f.SceneManager;
import se.obnolor.ccc.screens.HelpScreen;
import se.obnolor.ccc.screens.AboutScreen;
import se.obnolor.ccc.screens.BoardScreen;
import se.obnolor.ccc.screens.MainScreen;
import se.obnolor.ccc.screens.OptionsScreen;
import se.obnolor.ccc.screens.EndScreen;
import se.obnolor.ccc.screens.ScoreScreen;
import se.obnolor.ccc.screens.SplashScreen;
import se.obnolor.ccc.widget.Label;
import se.obnolor.ccc.widget.SharedFrameSprite;
import se.obnolor.ccc.widget.Widget;
import se.obnolor.lib.util.ValueArray;

public class GameState
{
	// ---screen-objects ----------------------------------------------------------

	public static ValueArray clearColor;

	/**
	 * Assigned in CandyGame.create; every touch, key, update, draw and resize goes through it, so
	 * it must be set before the first resize.
	 */
	public static SceneManager screen;

	// ---game-related-variables ------------------------------------------------

	// game state
	public static int topLevel, score, runHardness, hintsAllowed, hintsUsed;
	public static GroupList boardView;
	public static SharedFrameSprite[] tiles;
	public static SharedFrameSprite scoreBadge;
	public static SharedFrameSprite hintIcon;

	// widgets
	public static Widget[] cellBackgrounds;
	public static Widget boardAnchor;

	public static Label topLabel;
	public static Label bottomLabel;
	public static Label hintLabel;

	// ---other-stuff --------------------------------------------------------------

	public static boolean debugDraw = false;

	// 0 idle, 1 game over, 2 playing, 3 counting the score
	public static int gameState = 0;

	// set to leave the tiles out of the score count
	public static boolean skipScoring = false;

	// ---available-screens -------------------------------------------------------

	public static MainScreen mainScreen = null;

	/**
	 * CandyGame startup assigns splashScreen; message 100 (MessageDispatcher) assigns them all.
	 */
	public static OptionsScreen optionsScreen = null;
	public static BoardScreen boardScreen = null;

	// utility screens
	public static HelpScreen helpScreen = null;
	public static AboutScreen aboutScreen = null;
	public static ScoreScreen scoreScreen = null;

	// result screen
	public static EndScreen endScreen = null;

	// splash screen
	public static SplashScreen splashScreen = null;
}
