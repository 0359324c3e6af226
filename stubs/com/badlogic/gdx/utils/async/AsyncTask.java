// Stand-in for libGDX's AsyncTask, written for this project.
package com.badlogic.gdx.utils.async;

public interface AsyncTask<T> {
	T call () throws Exception;
}
