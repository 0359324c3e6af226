package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Simple class for executing tasks asynchronously.
 * 
 *
 */
public class AsyncExecutor implements Disposable {
	
	private ExecutorService executor;
	
	public AsyncExecutor() {
		executor = Executors.newSingleThreadExecutor();
	}
	
	public <T> AsyncResult<T> submit (final AsyncTask<T> task) {
		return new AsyncResult<T>(executor.submit(task::call));
	}

	@Override
	public void dispose () {
		// Blocks with no practical timeout until every submitted task has finished; an interrupt
		// while waiting is rethrown as GdxRuntimeException.
		executor.shutdown();
		try {
			executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new GdxRuntimeException("Couldn't shutdown loading thread", e);
		}
	}
}
