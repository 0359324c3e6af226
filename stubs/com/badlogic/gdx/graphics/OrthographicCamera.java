// Stand-in for libGDX's OrthographicCamera, written for this project: a camera at the centre of
// its viewport (zoom 1, near 0, far 100), as setToOrtho places libGDX's.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	/** World to normalized device coordinates. */
	public final Matrix4 combined = new Matrix4();
	private final Matrix4 invProjectionView = new Matrix4();
	private boolean yDown;
	private float viewportWidth, viewportHeight;

	public void setToOrtho (boolean yDown, float viewportWidth, float viewportHeight) {
		this.yDown = yDown;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		update();
	}

	public void update () {
		float w = viewportWidth, h = viewportHeight;
		// y down: libGDX's camera then also looks along +z instead of -z, which flips depth.
		combined.setToOrtho(0, w, yDown ? h : 0, yDown ? 0 : h, 0, yDown ? -100 : 100);
		invProjectionView.set(combined).inv();
	}

	/** Screen coordinates (origin top left, y down, in Gdx.graphics' size) to world coordinates. */
	public Vector3 unproject (Vector3 vec) {
		float x = vec.x, y = Gdx.graphics.getHeight() - vec.y - 1;
		vec.set(2 * x / Gdx.graphics.getWidth() - 1, 2 * y / Gdx.graphics.getHeight() - 1, 2 * vec.z - 1);
		return vec.mul(invProjectionView);
	}
}
