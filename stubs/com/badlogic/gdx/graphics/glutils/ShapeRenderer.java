// Stand-in for libGDX's ShapeRenderer, written for this project; it draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
	public enum ShapeType {
		Point, Line, Filled
	}

	public void setProjectionMatrix (Matrix4 matrix) {
	}

	public void begin (ShapeType type) {
	}

	public void setColor (float r, float g, float b, float a) {
	}

	public void rect (float x, float y, float width, float height) {
	}

	public void end () {
	}
}
