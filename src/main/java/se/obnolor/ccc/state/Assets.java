package se.obnolor.ccc.state;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

/**
 * Static holders with no initializers, so each field is null until assigned; resize in CandyGame
 * dereferences all four fonts.
 */
public final class Assets
{
	// font
	public static com.badlogic.gdx.graphics.g2d.BitmapFont fontHuge;

	// atlas
	public static TextureAtlas atlas;

	// frames
	public static com.badlogic.gdx.graphics.g2d.NinePatch bgRegion;
	public static com.badlogic.gdx.graphics.g2d.NinePatch boardRegion;
	public static com.badlogic.gdx.graphics.g2d.NinePatch tileRegion;
	public static com.badlogic.gdx.graphics.g2d.NinePatch cursorRegion;
	public static com.badlogic.gdx.graphics.g2d.NinePatch buttonRegion;
	public static com.badlogic.gdx.graphics.g2d.NinePatch titleRegion;
	public static com.badlogic.gdx.graphics.g2d.NinePatch hintRegion;
	public static com.badlogic.gdx.graphics.g2d.NinePatch iconRegion;
	public static com.badlogic.gdx.graphics.g2d.NinePatch shadowRegion;

	// textures
	public static Texture background, splash, logo;
	public static Texture candyTexture;

	// shared candy sprites
	public static TextureRegion[] candySprites;
	public static TextureRegion[] tileSprites;
	public static TextureRegion[] effectSprites;
	public static TextureRegion[] hintSprites;

	// sounds
	public static com.badlogic.gdx.audio.Sound
	popSound, swipeSound, joinSound, winSound, clickSound;

	// fonts
	public static com.badlogic.gdx.graphics.g2d.BitmapFont fontSmall, fontMedium, fontLarge;

}
