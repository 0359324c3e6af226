package se.obnolor.ccc.board;

import java.util.Date;

public class Formatter {

	
	// -----------------------------------------------------------------------
	// returns string of difficulty
	public static String difficultyName(int hardness)
	{
		String ret;
		switch(hardness) {
			case 0: ret="easy"; break;
			case 1: ret="normal"; break;
			case 2: ret="hard"; break;
			// Any value outside 0..2 gives "???".
			default: ret="???"; break;
		}
		return ret;
	}

	// -----------------------------------------------------------------------
	// format a time period in milliseconds
	public static String formatDuration(long ms)
	{
		// Adding 500 rounds to the nearest second: 59,600 ms becomes 60,100, which shows as "1 min
		// 0 sec".
		ms += 500;
		long sec = (ms / 1000) % 60;
		long min = (ms / (1000 * 60)) % 60;
		long hr = (ms / (1000 * 60 * 60)) % 24;
		long day = (ms / (1000 * 60 * 60 * 24));

		String ret;
		// Only the two largest units are shown, so "2 days 3 hrs" drops the minutes.
		if(day > 0) ret = String.format("%d days %d hrs", day, hr);
		else if(hr > 0) ret = String.format("%d hrs %d min", hr, min);
		else ret = String.format("%d min %d sec", min, sec); 

		return ret;
	}

	// -----------------------------------------------------------------------
	// format a date time
	public static String formatDate(Date d)
	{
		@SuppressWarnings("deprecation")
		String stamp = String.format("%02d-%02d-%02d %02d:%02d",
			d.getYear() % 100,  
			d.getMonth() + 1, 
			d.getDate(),
			d.getHours(),
			d.getMinutes());

		return stamp;
	}

	// -----------------------------------------------------------------------
	// returns the index of the first bucket the value falls below,
	// or the last bucket
 	public static int bucketFor(int dpi)
	{
		final int gap = 20; // margin in percent above each bucket value
		final int y[] = { 80, 160, 240, 320, 480, 640 };

		int bucket = 0; 

	 	// Limits with the 20% margin are 96, 192, 288, 384, 576, 768. E.g. 100 gives bucket 1; 768
	 	// or more gives bucket 5.
	 	for(int j=0; j < y.length; j++) {
			bucket = j;
			if(dpi < y[j] * (1 + gap / 100f) ) {
				break;
			}
		} 
	 	return bucket;
	}

	// -----------------------------------------------------------------------
	// maps a tile level to its symbol
	private static final String[] levelSymbols = {
		"0", "1", "A", "B", "C", "D", "E", "F", 
		"G", "H", "I", "J", "K", "L", "M", "N", 
		"O", "P", "Q", "R", };

	public static String levelSymbol(int v)
	{
		// The mask keeps the index in 0..15, so any int, negative ones included, is accepted.
		return levelSymbols[v & 0x0f];
	}
}
