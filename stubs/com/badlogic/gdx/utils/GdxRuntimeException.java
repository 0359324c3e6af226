// Stand-in for libGDX's GdxRuntimeException, written for this project.
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException {
	public GdxRuntimeException (String message) {
		super(message);
	}

	public GdxRuntimeException (String message, Throwable cause) {
		super(message, cause);
	}
}
