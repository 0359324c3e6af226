// Stand-in for libGDX's AndroidApplicationConfiguration, written for this project: the fields are
// only held.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useAccelerometer = true;
	public boolean useCompass = true;
	public boolean useGL20 = false;
	public boolean useWakelock = false;
}
