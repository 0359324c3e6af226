/*
 * Record of one played game: counters, score, hardness, hints, play time, date and a 20-int board
 * snapshot. compareTo delegates to compareScore, so sorting records puts the best first, and
 * toString prints every field for logging.
 */
package se.obnolor.ccc.state;

import java.util.Date;

public class PlayData implements Comparable
{
	public int swipeCount, moveCount, joinCount, topLevel;
	public int score, runNumber, hardness, hintsUsed;
	public long playTime;
	public Date date;

	/**
	 * Fixed at 20 entries from construction; toString prints all of them.
	 */
	public int[] board = new int[20];

	//---------------------------------------------------------------------------------------------

	public int compareScore(PlayData other)
	{
		// Sorts descending: higher score first, then higher topLevel on a tie. Scores 50 and 80
		// give 30 for the 50 record, placing it after. The subtraction assumes the difference fits
		// in an int.
		final int r = other.score - score;
		return r != 0 ? r : other.topLevel - topLevel;
	}

	//---------------------------------------------------------------------------------------------

	public int compareTo(Object o)
	{
		// The raw Comparable lets any object arrive here; a non-PlayData throws
		// ClassCastException.
		PlayData other = (PlayData) o;

		return compareScore(other);
	}

	//---------------------------------------------------------------------------------------------

	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		sb.append("<PlayData:");
		sb.append(" SWIPES=" + swipeCount);
		sb.append(" MOVES=" + moveCount);
		sb.append(" JOINS=" + joinCount);
		sb.append(" TOP=" + topLevel);
		sb.append(" SCORE=" + score);
		sb.append(" RUN-NUMBER=" + runNumber);
		sb.append(" PLAY-TIME=" + playTime);
		sb.append(" DATA=" + date);
		sb.append(" HARDNESS=" + hardness);
		sb.append(" HINTS=" + hintsUsed);
		sb.append(" BOARD=[");
		for(int i = 0; i < board.length; i++) {
			sb.append(" " + board[i]);
		}
		sb.append("] >");
		return sb.toString();
	}

	//---------------------------------------------------------------------------------------------

}
