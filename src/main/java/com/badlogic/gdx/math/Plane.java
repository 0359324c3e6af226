/*
 * Holds a plane as a unit normal plus offset d, set directly or from three points.
 */
package com.badlogic.gdx.math;

import java.io.Serializable;

public class Plane implements Serializable {
	public final Vector3 normal = new Vector3();
	public float d = 0;

	public Plane (Vector3 normal, float d) {
		this.normal.set(normal).nor();
		this.d = d;
	}

	public void set (Vector3 point1, Vector3 point2, Vector3 point3) {
		// cpy and cpyAlt fill different shared vectors, so both differences survive the cross
		// product.
		Vector3 result = point1.cpy().sub(point2).crs(point2.cpyAlt().sub(point3)).nor();
		normal.set(result);
		d = -point1.dot(result);
	}

	@Override
	public String toString () {
		return normal.toString() + ", " + d;
	}

}
