// Stand-in for libGDX's TextureRegion, written for this project.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Turns a texel rectangle into 0-to-1 texture coordinates, then derives region width and height
 * from those coordinates, so the setters change both sizes.
 */
public class TextureRegion {
	private final Texture texture;
	private float u, v, u2, v2;

	/** x, y, width and height in texels, y down from the texture's top. */
	public TextureRegion (Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		float invW = 1f / texture.getWidth(), invH = 1f / texture.getHeight();
		u = x * invW;
		v = y * invH;
		u2 = (x + width) * invW;
		v2 = (y + height) * invH;
	}

	public Texture getTexture () {
		return texture;
	}

	public float getU () {
		return u;
	}

	public void setU (float u) {
		this.u = u;
	}

	public float getV () {
		return v;
	}

	public void setV (float v) {
		this.v = v;
	}

	public float getU2 () {
		return u2;
	}

	public void setU2 (float u2) {
		this.u2 = u2;
	}

	public float getV2 () {
		return v2;
	}

	public void setV2 (float v2) {
		this.v2 = v2;
	}

	public int getRegionWidth () {
		return Math.round(Math.abs(u2 - u) * texture.getWidth());
	}

	public int getRegionHeight () {
		return Math.round(Math.abs(v2 - v) * texture.getHeight());
	}
}
