// Stand-in for libGDX's Graphics, written for this project.
package com.badlogic.gdx;

public interface Graphics {
	float getDensity ();

	/** Seconds since the previous frame. */
	float getDeltaTime ();

	int getWidth ();

	int getHeight ();
}
