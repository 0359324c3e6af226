// Stand-in for libGDX's SpriteBatch, written for this project; it draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	public void setProjectionMatrix (Matrix4 projection) {
	}

	/**
	 * Unlike libGDX, never throws when begin and end are out of order.
	 */
	public void begin () {
	}

	public void end () {
	}

	public void setColor (float r, float g, float b, float a) {
	}

	public void draw (TextureRegion region, float x, float y, float width, float height) {
	}

	public void draw (TextureRegion region, float x, float y, float originX, float originY, float width, float height,
		float scaleX, float scaleY, float rotation) {
	}
}
