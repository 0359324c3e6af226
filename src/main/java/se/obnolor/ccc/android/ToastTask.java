/*
 * Shows the message as a long toast on the UI thread for AndroidPlatform.showToast; any exception
 * is printed and swallowed.
 */
package se.obnolor.ccc.android;

import android.widget.Toast;

/** runs in uiThread */
class ToastTask implements Runnable
{
	final AndroidPlatform platform;
	final String message;
	ToastTask(AndroidPlatform platform, String message)
	{
		this.platform = platform;
		this.message = message;
	}

	public void run()
	{
		try {
			Toast.makeText(platform.activity, message, Toast.LENGTH_LONG).show();
		} catch(Exception e) {
			System.out.println("ERROR: " + e);
		}
	}
}
