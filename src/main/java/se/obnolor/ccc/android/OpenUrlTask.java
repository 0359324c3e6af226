/*
 * Asks Android, on the UI thread, to view the URL with an ACTION_VIEW intent; failures such as no
 * app handling it are printed, not thrown.
 */
package se.obnolor.ccc.android;

import android.content.Intent;
import android.net.Uri;

/** runs in uiThread */
class OpenUrlTask implements Runnable
{
	final AndroidPlatform platform;
	final String url;
	OpenUrlTask(AndroidPlatform platform, String url)
	{
		this.platform = platform;
		this.url = url;
	}

	public void run()
	{
		try {
			Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			platform.activity.startActivity(in);
		} catch(Exception e) {
			System.out.println("ERROR: " + e);
		}
	}
}
