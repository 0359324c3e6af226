package se.obnolor.ccc;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import se.obnolor.ccc.android.MainActivity;

/**
 * Starts the game on the JVM: MainActivity under Robolectric, about 5 seconds of game time, its log
 * on System.out. Lives under src/test because Robolectric is a test dependency.
 * mvn -q test-compile exec:java -Dexec.mainClass=se.obnolor.ccc.Launch -Dexec.classpathScope=test
 */
public class Launch {
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Run.class);
		for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
		// Robolectric leaves non-daemon threads behind; exec:java would wait for them.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		@Test
		public void play() {
			Robolectric.buildActivity(MainActivity.class).setup();
			for (int i = 0; i < 50; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}
}
