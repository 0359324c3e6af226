// Stand-in for libGDX's Matrix4, written for this project: column-major like libGDX (val[12..14]
// hold the translation), with only what OrthographicCamera needs.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = new float[16];

	/** The identity matrix. */
	public Matrix4 () {
		val[0] = val[5] = val[10] = val[15] = 1;
	}

	public Matrix4 set (Matrix4 other) {
		System.arraycopy(other.val, 0, val, 0, 16);
		return this;
	}

	/** An orthographic projection, as OpenGL's glOrtho. */
	public Matrix4 setToOrtho (float left, float right, float bottom, float top, float near, float far) {
		java.util.Arrays.fill(val, 0);
		val[0] = 2 / (right - left);
		val[5] = 2 / (top - bottom);
		val[10] = -2 / (far - near);
		val[12] = -(right + left) / (right - left);
		val[13] = -(top + bottom) / (top - bottom);
		val[14] = -(far + near) / (far - near);
		val[15] = 1;
		return this;
	}

	/** Inverts this matrix in place (Gauss-Jordan with partial pivoting). */
	public Matrix4 inv () {
		double[][] a = new double[4][8];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) a[r][c] = val[c * 4 + r];
			a[r][4 + r] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int p = c;
			for (int r = c + 1; r < 4; r++) if (Math.abs(a[r][c]) > Math.abs(a[p][c])) p = r;
			if (a[p][c] == 0) throw new RuntimeException("non-invertible matrix");
			double[] t = a[p]; a[p] = a[c]; a[c] = t;
			double d = a[c][c];
			for (int k = 0; k < 8; k++) a[c][k] /= d;
			for (int r = 0; r < 4; r++) {
				if (r == c) continue;
				double f = a[r][c];
				for (int k = 0; k < 8; k++) a[r][k] -= f * a[c][k];
			}
		}
		for (int r = 0; r < 4; r++)
			for (int c = 0; c < 4; c++) val[c * 4 + r] = (float) a[r][4 + c];
		return this;
	}
}
