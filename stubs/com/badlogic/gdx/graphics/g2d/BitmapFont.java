// Stand-in for libGDX's BitmapFont, written for this project: reads AngelCode BMFont's text .fnt
// and measures text from it as libGDX does (advances, cap height, line height, times the scale);
// it draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont {
	public static class TextBounds {
		public float width, height;
	}

	private static final Pattern PAIR = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)");
	private static final String CAP_CHARS = "MNBDCEFKAGHIJLOPQRSTUVWXYZ";

	/** Per glyph: width, height, xadvance. */
	private final Map<Integer, int[]> glyphs = new HashMap<>();
	private float lineHeight, capHeight, descent;
	private float scaleX = 1, scaleY = 1;

	public BitmapFont (FileHandle fontFile, TextureRegion region, boolean flip) {
		load(fontFile);
	}

	public BitmapFont (FileHandle fontFile, FileHandle imageFile, boolean flip, boolean integer) {
		load(fontFile);
		new Texture(imageFile); // only to fail loudly when the page image is missing
	}

	private void load (FileHandle fontFile) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(fontFile.read(), StandardCharsets.UTF_8))) {
			float base = 0;
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				Map<String, String> v = new HashMap<>();
				for (Matcher m = PAIR.matcher(line); m.find();) v.put(m.group(1), m.group(2));
				if (line.startsWith("common ")) {
					lineHeight = Integer.parseInt(v.get("lineHeight"));
					base = Integer.parseInt(v.get("base"));
				} else if (line.startsWith("char ")) {
					int w = Integer.parseInt(v.get("width")), h = Integer.parseInt(v.get("height"));
					glyphs.put(Integer.parseInt(v.get("id")), new int[] {w, h, Integer.parseInt(v.get("xadvance"))});
					// how far the glyph's bottom lies below the baseline, as a negative number
					if (w > 0 && h > 0) descent = Math.min(descent, base - Integer.parseInt(v.get("yoffset")) - h);
				}
			}
		} catch (IOException | RuntimeException e) {
			throw new GdxRuntimeException("Error loading font file: " + fontFile, e);
		}
		for (char c : CAP_CHARS.toCharArray()) {
			if (glyphs.containsKey((int) c)) {
				capHeight = glyphs.get((int) c)[1];
				return;
			}
		}
		for (int[] g : glyphs.values()) if (g[0] > 0 && g[1] > 0) capHeight = Math.max(capHeight, g[1]);
	}

	private float width (CharSequence str) {
		float width = 0;
		for (int i = 0; i < str.length(); i++) {
			int[] g = glyphs.get((int) str.charAt(i));
			if (g != null) width += g[2];
		}
		return width * scaleX;
	}

	public TextBounds getBounds (CharSequence str) {
		TextBounds bounds = new TextBounds();
		bounds.width = width(str);
		bounds.height = capHeight * scaleY;
		return bounds;
	}

	/** Lines break at spaces and newlines; a word wider than wrapWidth keeps a line of its own. */
	public TextBounds getWrappedBounds (CharSequence str, float wrapWidth) {
		float widest = 0;
		int lines = 0;
		for (String paragraph : str.toString().split("\n", -1)) {
			String line = null;
			for (String word : paragraph.split(" ")) {
				String joined = line == null ? word : line + " " + word;
				if (line != null && width(joined) > wrapWidth) {
					widest = Math.max(widest, width(line));
					lines++;
					line = word;
				} else
					line = joined;
			}
			widest = Math.max(widest, width(line));
			lines++;
		}
		TextBounds bounds = new TextBounds();
		bounds.width = widest;
		bounds.height = (capHeight + (lines - 1) * lineHeight) * scaleY;
		return bounds;
	}

	public TextBounds draw (SpriteBatch batch, CharSequence str, float x, float y) {
		return getBounds(str);
	}

	public TextBounds drawWrapped (SpriteBatch batch, CharSequence str, float x, float y, float wrapWidth) {
		return getWrappedBounds(str, wrapWidth);
	}

	public float getLineHeight () {
		return lineHeight * scaleY;
	}

	/** Negative: how far the lowest glyph reaches below the baseline. */
	public float getDescent () {
		return descent * scaleY;
	}

	public void setScale (float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setColor (float r, float g, float b, float a) {
	}

	public void setUseIntegerPositions (boolean use) {
	}
}
