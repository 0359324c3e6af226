package se.obnolor.ccc.state;

import se.obnolor.pathfinder.PathFinder;

/**
 * Sizes worked out at start and on resize (CandyGame) and by the board layout (Board, as C).
 */
public class Constants2
{
	// screen
	public static int dpi, dpiBucket, scale;
	public static int screenWidth, screenHeight;

	// padding between widgets and around the board
	public static int GAP;

	// button height, then the board's cell size once the board is laid out
	public static int cellSize;

	// board grid
	public static int cellStep, tileSize, tileInset, originX, originY;

	public static PathFinder pathFinder;
}
