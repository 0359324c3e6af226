package se.obnolor.ccc.board;

import se.obnolor.ccc.e.Facade;

public class Dice {
	
	// this class gives out what the next object will have.
 
	public static void roll()
	{
		value = randomValue();
	}

	public static int getValue()
	{
		return value;
	}

	public static int advance()
	{
		// Returns the current value and rolls the next one.
		int t = Dice.value;
		Dice.value = randomValue();		
		return t;
	}

	// -------------------------------------------------------------------------
	private static int randomValue()
	{
 		final float roll = Facade.randomFloatBetween(0, 1);
		final float pick = Facade.randomFloatBetween(0, 1);
 
		final float delta = 3; // allowed difference between the two tile counts
		final float baseChance = 0.85f; // chance of picking one of the first two values
 
		int tmp;
		// 85% of the time picks 0 or 1, forcing the rarer of the two when their counts differ by
		// more than 3.
		if(roll < baseChance) {
			final float ca = PlayStats.countTiles(0);
			final float cb = PlayStats.countTiles(1);
   			if( ca - cb > delta) tmp = 1;
			else if( cb - ca > delta) tmp = 0;
			else tmp = (int) (2 * pick);
		} else {
			// Otherwise picks from 0 up to min(4, highest index) - 1, so a highest index of 0
			// always gives 0.
			tmp = (int) ( Math.min(4, PlayStats.highestActiveIndex()) * pick);
		}
		return tmp;
	} 
	
	private static int value;
}
