package se.obnolor.ccc.android;

import se.obnolor.ccc.board.KeyValueStore;

/**
 * Routes each request onto the activity's UI thread: openUrl opens a URL, store saves a key, and
 * showToast shows a toast.
 */
class AndroidPlatform extends KeyValueStore
{
	final MainActivity activity;

	//---------------------------------------------------------------------------------------------

	AndroidPlatform(MainActivity activity)
	{
		this.activity = activity;
	}

	//---------------------------------------------------------------------------------------------
	// runs the runnable on the ui thread

	private boolean post(Runnable runnable)
	{
		try {
			// True only means the task was handed to the UI thread. Errors inside the task are
			// caught there and never reach the caller.
			activity.runOnUiThread(runnable);
			return true;
		} catch(Exception e) {
			System.out.println("[2] " + e);
			return false;
		}
	}

	//---------------------------------------------------------------------------------------------
	// open help-url

	@Override
	public boolean openUrl(String url)
	{
		return post(new OpenUrlTask(this, url));
	}

	//---------------------------------------------------------------------------------------------
	// store-key

	@Override
	public boolean store(String key, String line)
	{
		return post(new StoreTask(this, key, line));
	}

	//---------------------------------------------------------------------------------------------
	// show toast

	@Override
	public boolean showToast(String text)
	{
		return post(new ToastTask(this, text));
	}

	//---------------------------------------------------------------------------------------------
}
