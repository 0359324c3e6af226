package com.badlogic.gdx.math;

import com.badlogic.gdx.utils.NumberUtils;

import java.io.Serializable;

/**
 * Encapsulates a 3D vector. Allows chaining methods by returning a reference to itself
 */
public class Vector3 implements Serializable {
	/**
	 * Shared scratch vectors: cpy writes tmp1 and cpyAlt writes tmp2, so each call overwrites the
	 * previous result of that method.
	 */
	public static final Vector3 tmp1 = new Vector3();
	
	public static final Vector3 tmp2 = new Vector3();
	
	public static final Vector3 tmp3 = new Vector3();
	
	public static final Vector3 X = new Vector3(1, 0, 0);
	
	public static final Vector3 Y = new Vector3(0, 1, 0);

	public static final Vector3 Z = new Vector3(0, 0, 1);
	
	public static final Vector3 ZERO = new Vector3(0, 0, 0);

	private static final Matrix4 tmpMat = new Matrix4();

	public float x, y, z;

	/**
	 * Constructs a vector at (0,0,0)
	 */
	public Vector3 () {
	}

	/**
	 * Creates a vector with the given components
	 *
	 * @param x The x-component
	 * @param y The y-component
	 * @param z The z-component
	 */
	public Vector3 (float x, float y, float z) {
		this.set(x, y, z);
	}

	/**
	 * @return a copy of this vector, stored in the shared tmp1 vector
	 */
	public Vector3 cpy () {
		// Not a new object: the next cpy call anywhere changes the returned vector, so copy it
		// with new Vector3(...) to keep it.
		return tmp1.set(this);
	}

	public Vector3 scl (final float scalar) {
		return this.set(this.x * scalar, this.y * scalar, this.z * scalar);
	}

	/**
	 * Sets the components of this vector
	 *
	 * @param x The x-component
	 * @param y The y-component
	 * @param z The z-component
	 * @return This vector for the purpose of chaining operations.
	 */
	public Vector3 set (float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
	
	public Vector3 mul (final Matrix4 matrix) {
		final float[] l_mat = matrix.val;
		// Divisor from the fourth output component; if it is zero, the results become infinite or
		// NaN.
		float l_w = 1f / (this.x * l_mat[3] + this.y * l_mat[7] + this.z * l_mat[11] + l_mat[15]);
		// Results go to locals first because set overwrites x, y and z, which the later rows still
		// read.
		final float vX = (this.x * l_mat[0] + this.y * l_mat[4] + this.z * l_mat[8] + l_mat[12]) * l_w;
		final float vY = (this.x * l_mat[1] + this.y * l_mat[5] + this.z * l_mat[9] + l_mat[13]) * l_w;
		final float vZ = (this.x * l_mat[2] + this.y * l_mat[6] + this.z * l_mat[10] + l_mat[14]) * l_w;
		return this.set(vX,vY,vZ);
	}

	/**
	 * Sets this vector from the given vector
	 *
	 * @param other The vector
	 * @return This vector for the purpose of chaining operations.
	 */
	public Vector3 set (final Vector3 other) {
		return this.set(other.x, other.y, other.z);
	}

	/**
	 * @return a copy of this vector, stored in the shared tmp2 vector
	 */
	public Vector3 cpyAlt () {
		return tmp2.set(this);
	}

	/**
	 * Adds the given vector to this component
	 *
	 * @param v The other vector
	 * @return This vector for the purpose of chaining operations.
	 */
	public Vector3 add (final Vector3 v) {
		return this.add(v.x, v.y, v.z);
	}

	/**
	 * Adds the given components to this component
	 *
	 * @param x The x-component
	 * @param y The y-component
	 * @param z The z-component
	 * @return This vector for the purpose of chaining operations
	 */
	public Vector3 add (float x, float y, float z) {
		return this.set(this.x + x, this.y + y, this.z + z);
	}

	/**
	 * @return The squared length of the vector
	 */
	public float len2 () {
		return this.x * this.x + this.y * this.y + this.z * this.z;
	}

	/**
	 * Subtracts the other vector from this vector.
	 *
	 * @param x The x-component of the other vector
	 * @param y The y-component of the other vector
	 * @param z The z-component of the other vector
	 * @return This vector for the purpose of chaining operations.
	 */
	public Vector3 sub (float x, float y, float z) {
		return this.set(this.x - x, this.y - y, this.z - z);
	}

	/**
	 * Subtracts the other vector from this vector.
	 *
	 * @param a The other vector
	 * @return This vector for the purpose of chaining operations.
	 */
	public Vector3 sub (final Vector3 a) {
		return this.sub(a.x, a.y, a.z);
	}

	/**
	 * Calculates the dot product of this vector with the other vector.
	 *
	 * @param vector the other vector
	 * @return the dot product
	 */
	public float dot (final Vector3 vector) {
		return this.x * vector.x + this.y * vector.y + this.z * vector.z;
	}

	/**
	 * Normalizes this vector. Does nothing if its length is zero or one.
	 *
	 * @return This vector for the purpose of chaining operations.
	 */
	public Vector3 nor () {
		final float len2 = this.len2();
		// Skips the square root when the length is already 1, and leaves a zero vector at zero
		// instead of producing NaN.
		if (len2 == 0 || len2 == 1){
			return this;
		}
		return this.scl(1 / (float) Math.sqrt(len2));
	}

	/**
	 * <p>
	 * Calculates the cross product between this and the given vector.
	 * </p>
	 * <p/>
	 * <p>
	 * Sets this vector to the cross product between it and the other vector.
	 * </p>
	 *
	 * @param vector the other vector
	 * @return This vector for the purpose of chaining operations.
	 */
	public Vector3 crs (final Vector3 vector) {
		// All three arguments are evaluated from the old components before set assigns any of
		// them, so no temporaries are needed.
		return this.set(this.y * vector.z - this.z * vector.y, this.z * vector.x - this.x * vector.z, this.x * vector.y
				- this.y * vector.x);
	}

	@Override
	public boolean equals (Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		Vector3 other = (Vector3)obj;
		// Components are compared through NumberUtils.floatToIntBits, the same values hashCode combines, so equal vectors
		// get equal hash codes.
		if (NumberUtils.floatToIntBits(x) != NumberUtils.floatToIntBits(other.x)) return false;
		if (NumberUtils.floatToIntBits(y) != NumberUtils.floatToIntBits(other.y)) return false;
		if (NumberUtils.floatToIntBits(z) != NumberUtils.floatToIntBits(other.z)) return false;
		return true;
	}

	@Override
	public int hashCode () {
		final int prime = 31;
		int result = 1;
		result = prime * result + NumberUtils.floatToIntBits(x);
		result = prime * result + NumberUtils.floatToIntBits(y);
		result = prime * result + NumberUtils.floatToIntBits(z);
		return result;
	}

	@Override
	public String toString () {
		return x + "," + y + "," + z;
	}
}
