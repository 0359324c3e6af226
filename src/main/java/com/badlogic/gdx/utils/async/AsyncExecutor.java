package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.e;
import com.badlogic.gdx.utils.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Simple class for executing tasks asynchronously.
 * 
 *
 */
public class AsyncExecutor implements e {
	
	private ExecutorService executor;
	
	public AsyncExecutor() {
		
	}
	
	public c submit (d task) {
		return new c(executor.submit(new b(this, task)));
	}

	@Override
	public void dispose () {
		// Blocks with no practical timeout until every submitted task has finished; an interrupt
		// while waiting is rethrown as g.
		executor.shutdown();
		try {
			executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new g("Couldn't shutdown loading thread", e);
		}
	}
}
