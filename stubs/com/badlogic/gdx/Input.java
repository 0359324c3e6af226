// Stand-in for libGDX's Input, written for this project.
package com.badlogic.gdx;

public interface Input {
	void setInputProcessor (InputProcessor processor);

	void setCatchBackKey (boolean catchBack);

	class Keys {
		public static final int BACK = 4;
	}
}
