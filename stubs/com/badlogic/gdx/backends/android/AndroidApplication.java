// Stand-in for libGDX's AndroidApplication, written for this project: it renders nothing and plays
// no sound. A plain View takes the touches; render() runs on a ~16 ms loop on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;

/**
 * Runs the listener on the main looper, calling render() about every 16 ms once the view has a
 * size; libGDX's backend renders on a GL thread.
 */
public class AndroidApplication extends Activity implements Application {
	private static final long FRAME_MS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private InputProcessor processor;
	private View view;
	private boolean catchBack, sized, paused;
	private long lastFrame;
	private float deltaTime;

	private final Runnable frame = new Runnable() {
		public void run () {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			handler.postDelayed(this, FRAME_MS);
		}
	};

	public void initialize (ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		view = new View(this) {
			@Override
			protected void onSizeChanged (int w, int h, int oldw, int oldh) {
				AndroidApplication.this.listener.resize(w, h);
				if (!sized) {
					sized = true;
					startFrames();
				}
			}

			@Override
			public boolean onTouchEvent (MotionEvent e) {
				if (processor == null) return true;
				int i = e.getActionIndex(), x = (int) e.getX(i), y = (int) e.getY(i), pointer = e.getPointerId(i);
				switch (e.getActionMasked()) {
				// Only first-pointer down, move and up reach the processor, one pointer per event;
				// libGDX also reports ACTION_POINTER_DOWN, ACTION_POINTER_UP and every moved
				// pointer.
				case MotionEvent.ACTION_DOWN: processor.touchDown(x, y, pointer, 0); break;
				case MotionEvent.ACTION_MOVE: processor.touchDragged(x, y, pointer); break;
				case MotionEvent.ACTION_UP: processor.touchUp(x, y, pointer, 0); break;
				}
				return true;
			}
		};
		Gdx.app = this;
		Gdx.graphics = new Graphics() {
			public float getDensity () {
				return getResources().getDisplayMetrics().density;
			}

			public float getDeltaTime () {
				return deltaTime;
			}

			public int getWidth () {
				return view.getWidth();
			}

			public int getHeight () {
				return view.getHeight();
			}
		};
		Gdx.input = new Input() {
			public void setInputProcessor (InputProcessor p) {
				processor = p;
			}

			public void setCatchBackKey (boolean catchBackKey) {
				catchBack = catchBackKey;
			}
		};
		Gdx.files = FileHandle::new;
		Gdx.audio = this::newSound;
		Gdx.gl = new GL20() {
			public void glClearColor (float red, float green, float blue, float alpha) {
			}

			public void glClear (int mask) {
			}
		};
		setContentView(view);
		listener.create();
	}

	/** A silent sound; the file is opened once, so a missing one fails here. */
	private Sound newSound (FileHandle file) {
		try {
			file.read().close();
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load sound: " + file, e);
		}
		return new Sound() {
			public long play (float volume) {
				// Always 0, as nothing plays; libGDX returns the played instance's id, or -1 on
				// failure.
				return 0;
			}

			public void stop () {
			}
		};
	}

	private void startFrames () {
		handler.removeCallbacks(frame);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MS);
	}

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		// keyTyped is never called here, unlike libGDX.
		if (processor != null) processor.keyDown(keyCode);
		return keyCode == KeyEvent.KEYCODE_BACK && catchBack || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp (int keyCode, KeyEvent event) {
		if (processor != null) processor.keyUp(keyCode);
		return keyCode == KeyEvent.KEYCODE_BACK && catchBack || super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause () {
		super.onPause();
		handler.removeCallbacks(frame);
		if (listener != null) {
			paused = true;
			listener.pause();
		}
	}

	@Override
	protected void onResume () {
		super.onResume();
		if (paused) { // as libGDX: not on the first resume, which follows create()
			paused = false;
			listener.resume();
		}
		if (sized) startFrames();
	}

	@Override
	protected void onDestroy () {
		handler.removeCallbacks(frame);
		if (listener != null) listener.dispose();
		super.onDestroy();
	}

	public Preferences getPreferences (String name) {
		return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
	}

	public void exit () {
		finish();
	}
}
