package se.obnolor.ccc.state;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.p;

/**
 * Static holders with no initializers, so each field is null until assigned; resize in CandyGame
 * dereferences all four fonts.
 */
public final class Assets
{
	// font
	public static com.badlogic.gdx.graphics.g2d.a fontHuge;

	// atlas
	public static i atlas;

	// frames
	public static com.badlogic.gdx.graphics.g2d.g bgRegion;
	public static com.badlogic.gdx.graphics.g2d.g boardRegion;
	public static com.badlogic.gdx.graphics.g2d.g tileRegion;
	public static com.badlogic.gdx.graphics.g2d.g cursorRegion;
	public static com.badlogic.gdx.graphics.g2d.g buttonRegion;
	public static com.badlogic.gdx.graphics.g2d.g titleRegion;
	public static com.badlogic.gdx.graphics.g2d.g hintRegion;
	public static com.badlogic.gdx.graphics.g2d.g iconRegion;
	public static com.badlogic.gdx.graphics.g2d.g shadowRegion;

	// textures
	public static p background, splash, logo;
	public static p candyTexture;

	// shared candy sprites
	public static o[] candySprites;
	public static o[] tileSprites;
	public static o[] effectSprites;
	public static o[] hintSprites;

	// sounds
	public static com.badlogic.gdx.b.e
	popSound, swipeSound, joinSound, winSound, clickSound;

	// fonts
	public static com.badlogic.gdx.graphics.g2d.a fontSmall, fontMedium, fontLarge;

}
