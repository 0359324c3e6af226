// Stand-in for libGDX's Application, written for this project.
package com.badlogic.gdx;

public interface Application {
	Preferences getPreferences (String name);

	void exit ();
}
