package se.obnolor.ccc.state;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

/**
 * Static holders with no initializers, so each field is null until assigned; resize in CandyGame
 * dereferences all four fonts. GameAssets loads them.
 */
public final class Assets
{
	// font
	public static com.badlogic.gdx.graphics.g2d.BitmapFont bigThinFont;

	// atlas
	public static TextureAtlas atlas;

	// frames
	public static com.badlogic.gdx.graphics.g2d.NinePatch window;
	public static com.badlogic.gdx.graphics.g2d.NinePatch card0;
	public static com.badlogic.gdx.graphics.g2d.NinePatch card1;
	public static com.badlogic.gdx.graphics.g2d.NinePatch card2;
	public static com.badlogic.gdx.graphics.g2d.NinePatch button0;
	public static com.badlogic.gdx.graphics.g2d.NinePatch button1;
	public static com.badlogic.gdx.graphics.g2d.NinePatch button2;
	public static com.badlogic.gdx.graphics.g2d.NinePatch card3;
	public static com.badlogic.gdx.graphics.g2d.NinePatch card4;

	// textures
	public static Texture objectsTexture, splashTexture, lettersTexture;
	public static Texture candyTexture;

	// shared candy sprites
	public static TextureRegion[] candyRegion;
	public static TextureRegion[] objectRegions;
	public static TextureRegion[] splashRegion;
	public static TextureRegion[] lettersRegion;

	// sounds
	public static com.badlogic.gdx.audio.Sound
	menuSound, playSound, endSound, found0Sound, found1Sound;

	// fonts
	public static com.badlogic.gdx.graphics.g2d.BitmapFont font, thinFont, bigFont;

}
