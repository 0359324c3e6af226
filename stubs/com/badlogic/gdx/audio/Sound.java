// Stand-in for libGDX's Sound, written for this project; the backend's sounds play nothing.
package com.badlogic.gdx.audio;

public interface Sound {
	long play (float volume);

	void stop ();
}
