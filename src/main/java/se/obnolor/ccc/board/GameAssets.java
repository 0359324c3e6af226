/*
 * Loads textures, fonts, nine-patches and sounds through Facade into the static fields of Assets,
 * in three groups: the main set, the splash set with its matching dispose, and the candy set. The
 * atlas is loaded first because every font and patch in loadMainAssets is created from it.
 */
package se.obnolor.ccc.board;

import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.state.Assets;
import se.obnolor.ccc.state.Constants2;
import se.obnolor.ccc.widget.SharedFrameSprite;

public class GameAssets  {

	public static void loadMainAssets()
	{
		// texture atlas
		Assets.atlas = Facade.loadAtlas("atlas/holo");

		// load fonts
		if(Constants2.dpi <= 160) {
			// Densities up to 160 get mdpi normal fonts and hdpi big fonts; anything above moves
			// every font up one step, to hdpi and xhdpi.
			Assets.font = Facade.loadFont(Assets.atlas, "fonts/Roboto-mdpi");
			Assets.thinFont = Facade.loadFont(Assets.atlas, "fonts/Roboto-Thin-mdpi");
			Assets.bigFont = Facade.loadFont(Assets.atlas, "fonts/Roboto-hdpi");
			Assets.bigThinFont = Facade.loadFont(Assets.atlas, "fonts/Roboto-Thin-hdpi");
		} else {
			Assets.font = Facade.loadFont(Assets.atlas, "fonts/Roboto-hdpi");
			Assets.thinFont = Facade.loadFont(Assets.atlas, "fonts/Roboto-Thin-hdpi");
			Assets.bigFont = Facade.loadFont(Assets.atlas, "fonts/Roboto-xhdpi");
			Assets.bigThinFont = Facade.loadFont(Assets.atlas, "fonts/Roboto-Thin-xhdpi");
		}

		Assets.card0 = Assets.atlas.createPatch("card0");
		Assets.card1 = Assets.atlas.createPatch("card1");
		Assets.card2 = Assets.atlas.createPatch("card2");
		Assets.card3 = Assets.atlas.createPatch("card3");
		Assets.card4 = Assets.atlas.createPatch("card4");

		Assets.button0 = Assets.atlas.createPatch("button0");
		Assets.button1 = Assets.atlas.createPatch("button1");
		Assets.button2 = Assets.atlas.createPatch("button2");
		Assets.window = Assets.atlas.createPatch("window");

		// objects
		Assets.objectsTexture = Facade.loadTexture("SVG/objects.png", false);
		Assets.objectRegions = Facade.splitTexture(Assets.objectsTexture, 32, 32);

		// samples
		Assets.menuSound = Facade.loadSound("menu");
		Assets.playSound = Facade.loadSound("play");
		Assets.endSound = Facade.loadSound("end");
		Assets.found0Sound = Facade.loadSound("found0");
		Assets.found1Sound = Facade.loadSound("found1");
	}

	public static void loadSplashAssets()
	{
		Assets.splashTexture = Facade.loadTexture("SVG/splash.png", true);
		Assets.splashRegion = Facade.splitTexture(Assets.splashTexture, 128, 128); 
	}

	public static void disposeSplashAssets()
	{
		// Expects loadSplashAssets to have run, since splashTexture is dereferenced directly;
		// nulling the fields afterwards drops the references to the disposed texture and its
		// regions.
		Assets.splashTexture.dispose();
		Assets.splashTexture = null;
		Assets.splashRegion = null;

  	}	  


   	public static void loadCandyAssets()
  	{
 		// load the candy and letter textures
		Assets.candyTexture = Facade.loadTexture("SVG/candy.png", true); 
		Assets.lettersTexture = Facade.loadTexture("SVG/letters.png", true);

		// split up and assign to SharedFrameSprite
		Assets.candyRegion = Facade.splitTexture(Assets.candyTexture, 128, 128); 
		Assets.lettersRegion = Facade.splitTexture(Assets.lettersTexture, 64, 64);
 		// From here on, shared-frame sprites draw their frames from the 128 by 128 candy regions.
 		SharedFrameSprite.sharedFrames = Assets.candyRegion;
   	}
}
