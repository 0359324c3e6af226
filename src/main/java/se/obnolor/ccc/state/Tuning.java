package se.obnolor.ccc.state;

import java.util.ArrayList;

/**
 * Play statistics: the current turn, the current run and the lifetime counts (PlayStats keeps and
 * stores them), and the best plays.
 */
public class Tuning
{
	// current turn
	public static int turnMoves, turnJoins;

	// current run
	public static int runMoves, runJoins, runSwipes;
	public static long runStartMillis, runEndMillis;
	public static int[] tilesFoundRun = new int[16];

	// lifetime
	public static int gamesStarted, gamesFinished, movesEver, joinsEver, swipesEver, hintsEver;
	public static int topScoreEver;
	// hints earned with the hint tasks; each run allows this many + 2
	public static int hintsEarnedEver;
	public static long playTimeEver, shortestPlayEver, longestPlayEver;
	public static int[] startsByHour = new int[24];
	public static int[] tilesFoundEver = new int[16];

	// best plays, best first, and the play just finished with its place among them
	public static ArrayList<PlayData> plays = new ArrayList<PlayData>();
	public static PlayData lastRecord;
	public static int lastRecordIndex = -1;

	// a swipe brings in a new tile; the hint label may show
	public static int spawnEnabled = 1;
	public static int hintLimit = 1;
}
