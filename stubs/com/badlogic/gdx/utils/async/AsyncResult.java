// Stand-in for libGDX's AsyncResult, written for this project.
package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AsyncResult<T> {
	private final Future<T> future;

	AsyncResult (Future<T> future) {
		this.future = future;
	}

	/** Waits for the task; its failure is rethrown as a GdxRuntimeException. */
	public T get () {
		try {
			return future.get();
		} catch (InterruptedException e) {
			throw new GdxRuntimeException("Interrupted while waiting for the task", e);
		} catch (ExecutionException e) {
			throw new GdxRuntimeException("The task failed", e.getCause());
		}
	}
}
