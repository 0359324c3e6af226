package se.obnolor.ccc.android;

import se.obnolor.ccc.e.Facade;

/** runs in uiThread */
class StoreTask implements Runnable
{
	final AndroidPlatform platform;
	final String key;
	final String line;
	StoreTask(AndroidPlatform platform, String key, String line)
	{
		this.platform = platform;
		this.key = key;
		this.line = line;
	}

	public void run()
	{
		// Kept in the game's preferences; errors are only printed after the caller got true.
		try {
			Facade.storeString(key, line);
			Facade.flushPrefs();
		} catch(Exception e) {
			System.out.println("ERROR: " + e);
		}
	}
}
