// Stand-in for libGDX's GL20, written for this project; the backend's does nothing.
package com.badlogic.gdx.graphics;

public interface GL20 {
	void glClearColor (float red, float green, float blue, float alpha);

	void glClear (int mask);
}
