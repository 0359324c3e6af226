/*
 * Android entry point that publishes its AndroidPlatform as the shared KeyValueStore, then starts
 * CandyGame through libGDX with accelerometer and compass off, GL 2.0 and a wakelock. On pause it
 * flushes preferences through Facade; onDestroy only logs.
 */
package se.obnolor.ccc.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import se.obnolor.ccc.CandyGame;
import se.obnolor.ccc.board.KeyValueStore;
import se.obnolor.ccc.e.Facade;

public class MainActivity extends AndroidApplication
{
	KeyValueStore platform = new AndroidPlatform(this);

	//---------------------------------------------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set before initialize, so the game's create and later calls already find the platform.
		KeyValueStore.instance = platform;

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useGL20 = true;
		cfg.useWakelock = true;
		initialize(new CandyGame(), cfg);
	}

	//---------------------------------------------------------------------------------------------

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		System.out.println("[CA] destoryed");
	}

	//---------------------------------------------------------------------------------------------

	@Override
	public void onPause()
	{
		super.onPause();
		System.out.println("[CA] pauses");
		// Flushing here matters because Android may end the process after onPause without calling
		// onDestroy.
		Facade.flushPrefs();
	}

	//---------------------------------------------------------------------------------------------
}
