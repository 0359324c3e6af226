/*
 * Drives the libGDX game as both its application listener and its input processor. create derives
 * density-based sizes into Constants2, builds the sprite batch, camera and shape renderer, and
 * loads assets, stats, settings and the path finder. It then installs a SceneManager showing the
 * splash screen and registers itself for input. create must run before resize, which calls the
 * path finder and scales fonts that create loads. render advances time and lets GameState.screen
 * update and draw, and each touch or key is forwarded to that same screen.
 */
package se.obnolor.ccc;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;

import se.obnolor.ccc.board.Formatter;
import se.obnolor.ccc.board.GameAssets;
import se.obnolor.ccc.board.PlayStats;
import se.obnolor.ccc.board.SettingsStore;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.f.SceneManager;
import se.obnolor.ccc.screens.SplashScreen;
import se.obnolor.ccc.state.Assets;
import se.obnolor.ccc.state.Constants;
import se.obnolor.ccc.state.Constants2;
import se.obnolor.ccc.state.GameState;
import se.obnolor.pathfinder.PathFinder;
import se.obnolor.pathfinder.Rect;
import se.obnolor.lib.util.Setup;
import se.obnolor.lib.util.ValueArray;

public class CandyGame implements ApplicationListener, InputProcessor
{
	private SpriteBatch batch;
	/**
	 * Created once in create; render draws through it and dispatchTouch uses it to map window
	 * pixels to world coordinates.
	 */
	private OrthographicCamera camera;
	private ShapeRenderer shapeRenderer;

	//---------------------------------------------------------------------------------------------

	private Vector3 touchPoint = new Vector3();

	//---------------------------------------------------------------------------------------------

	private boolean dispatchTouch(int x, int y, boolean down, boolean drag)
	{
		// touchPoint is one reused vector, so a touch event allocates nothing here.
		touchPoint.set(x, y, 0);
		// Unprojection turns window pixels, whose y grows downward, into the y-up world set in
		// resize; on an 800-high window a touch at the top edge maps to a world y near 800.
		camera.unproject(touchPoint);
		// Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 12.6
		// becomes 13, where a bare cast would give 12.
		y = (int) (touchPoint.y + 0.5f);
		x = (int) (touchPoint.x + 0.5f);
		// down and drag tell the screen the touch phase: touchDown passes true/false, touchDragged
		// true/true and touchUp false/false.
		return GameState.screen.handleTouch(x, y, down, drag);
	}

	//---------------------------------------------------------------------------------------------

	public void create()
	{

		// read initial settings
		Constants2.dpi = (int)( 160 * Gdx.graphics.getDensity());
		// dpi is 160 times the platform density, so a density of 3 gives 480.
		Constants2.dpiBucket = Formatter.bucketFor(Constants2.dpi );
		// Integer division, then clamping to 1..4: dpi 480 gives scale 2, dpi 160 gives 0 and is
		// raised to 1, and dpi 1200 gives 5 and is capped at 4.
		Constants2.scale = Math.min(4, Math.max(1, Constants2.dpi / 240));
		// GAP is scale times 8 with the two low bits cleared, so scale 3 gives 24; scales 1..4
		// give 8, 16, 24 or 32.
		Constants2.GAP = ((Constants2.scale * 8) & ~0x3);
		System.out.println("DPI: " + Constants2.dpi + "/" +
				Constants2.dpiBucket + " SCALE=" + Constants2.scale +
				" PAD=" + Constants2.GAP);

		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		shapeRenderer = new ShapeRenderer();

		Setup.init(true);

		// load assets
		GameAssets.loadMainAssets();

		// load other persistant stuff
		// statistics
		PlayStats.loadStats();

		// settings
		SettingsStore.loadSettings();

		// pathfinder
		Constants2.pathFinder = PathFinder.load(Facade.openStream("compo.bin"));
		Constants2.pathFinder.setOptions(false, true, 2);

		// continue with setting up
		GameState.clearColor = new ValueArray(3);
		// render clears to these three stored values every frame; black is the starting value.
		for(int i = 0; i < 3; i++)
			GameState.clearColor.set(i, Constants.colorBlack[i]);

		// add the first screen and start
		GameAssets.loadSplashAssets();
		// The SceneManager must exist before resize and render run, since both call
		// GameState.screen without a null check.
		GameState.screen = new SceneManager();
		GameState.splashScreen = new SplashScreen();
		GameState.screen.setScreen(GameState.splashScreen);

		// Registering this object routes every touch and key callback below to GameState.screen.
		Gdx.input.setInputProcessor(this);
		// Catching the back key delivers it to keyDown and keyUp instead of letting Android close
		// the activity.
		Gdx.input.setCatchBackKey(true);

	}

	//---------------------------------------------------------------------------------------------

	public void resize(int w, int h)
	{
		System.out.println("resize " + w + " " + h);
		Constants2.screenHeight = h;
		Constants2.screenWidth = w;
		// Cell size is an eighth of the height, at least 16, rounded down to a multiple of 8: h
		// 1080 gives 135 then 128, and h 100 gives 12, which is raised to 16.
		Constants2.cellSize = (Math.max(16, h / 8) & ~7);
		// Relies on the path finder loaded in create.
		Constants2.pathFinder.search(w, h);

		// Sets a y-up projection with one world unit per pixel and the origin at the bottom-left,
		// which dispatchTouch unprojects against.
		camera.setToOrtho(false, w, h);
		camera.update();

		// Fonts take the density scale from create; all four must already be loaded, or these
		// calls fail on null.
		Assets.font.setScale(Constants2.scale);
		Assets.thinFont.setScale(Constants2.scale);
		Assets.bigFont.setScale(Constants2.scale);
		Assets.bigThinFont.setScale(Constants2.scale);

		// Runs after the globals above are updated, so the screen sees the new size and cell size.
		GameState.screen.resize(w, h);

	}

	//---------------------------------------------------------------------------------------------

	public void pause() {}

	//---------------------------------------------------------------------------------------------

	public void resume() {
	}

	//---------------------------------------------------------------------------------------------

	public void dispose()
	{

	}

	//---------------------------------------------------------------------------------------------

	public boolean keyTyped(char character)
	{
		return false;
	}

	//---------------------------------------------------------------------------------------------

	public boolean keyUp(int keyCode)
	{
		// A key release goes to the screen with pressed false; the result tells libGDX whether the
		// key was consumed.
		return GameState.screen.handleKey(keyCode, false);
	}

	//---------------------------------------------------------------------------------------------

	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return dispatchTouch(screenX, screenY, true, true);
	}

	//---------------------------------------------------------------------------------------------

	public boolean keyDown(int keyCode)
	{
		// see if we handle it
		if(GameState.screen.handleKey(keyCode, true)) return true;

		// Keys the screen does not take are reported as unhandled.
		return false;
	}

	//---------------------------------------------------------------------------------------------

	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		// 'up' already for touchScreen...
		return dispatchTouch(screenX, screenY, false, false);
	}

	//---------------------------------------------------------------------------------------------

	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		return dispatchTouch(screenX, screenY, true, false);
	}

	//---------------------------------------------------------------------------------------------

	public void render()
	{
		// The projection is set each frame before begin, so the batch draws in the camera's world
		// coordinates.
		batch.setProjectionMatrix(camera.combined);
		float dt = Gdx.graphics.getDeltaTime();
		// clamp dt;
		if(dt > 0.100f) dt = 0.100f;
		// After clamping, a 250 ms stall counts as 100 ms; the cast truncates, so a 16.7 ms frame
		// advances Facade by 16 ms.
		Facade.advanceTime((long) (dt * 1000f));

		// Update runs before the clear and draw, so each frame shows the state after this step's
		// dt.
		GameState.screen.update(dt);

		// clear screen
		final ValueArray cc = GameState.clearColor;
		// Alpha is fixed at 1; only the three stored components vary.
		Gdx.gl.glClearColor(cc.get(0), cc.get(1), cc.get(2), 1);
		Gdx.gl.glClear(16384); // color buffer bit

		// render batch
		batch.begin();
		// All screen drawing happens inside this single begin/end pair, since SpriteBatch rejects
		// nested begin calls.
		GameState.screen.draw(batch);
		batch.end();

		// render helper objects
		if(GameState.debugDraw) {
			// Only the debug overlay needs this refresh; resize already updated the camera.
			camera.update();

			// page size helper
			shapeRenderer.setProjectionMatrix(camera.combined);
			// Each path-finder page is outlined in red, with its own begin/end pair per rectangle.
			for(Rect p: Constants2.pathFinder.getPages()) {
				shapeRenderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Line);
				shapeRenderer.setColor(1, 0, 0, 1);
				shapeRenderer.rect(p.getX(), p.getY(), p.getWidth(), p.getHeight());
				shapeRenderer.end();
			}
		}
	}

	//---------------------------------------------------------------------------------------------

}
