// Stand-in for libGDX's TextureAtlas, written for this project: reads libGDX's text .atlas format
// (a page's file name, its settings, then its regions; a blank line before each page).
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

public class TextureAtlas {
	private final Map<String, TextureRegion> regions = new HashMap<>();
	private final Map<TextureRegion, int[]> splits = new HashMap<>();

	public TextureAtlas (FileHandle packFile) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(packFile.read(), StandardCharsets.UTF_8))) {
			Texture page = null;
			String name = null;
			Map<String, String> values = new HashMap<>();
			while (true) {
				String line = in.readLine();
				String t = line == null ? "" : line.trim();
				boolean keyValue = t.indexOf(':') >= 0;
				if (name != null && !keyValue) { // a region's lines end here
					addRegion(page, name, values);
					name = null;
					values.clear();
				}
				if (line == null) break;
				// Page settings such as format, filter and repeat are dropped, so the page keeps
				// Nearest filters; libGDX applies the page's filter to its texture.
				if (t.isEmpty()) page = null;
				else if (page == null) page = new Texture(packFile.sibling(t));
				else if (!keyValue) name = t;
				else if (name != null) values.put(t.substring(0, t.indexOf(':')).trim(), t.substring(t.indexOf(':') + 1).trim());
			}
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading pack file: " + packFile, e);
		}
	}

	private void addRegion (Texture page, String name, Map<String, String> values) {
		// Only xy, size, rotate and split are read; orig, offset, index and pads, which libGDX
		// also keeps, are ignored.
		int[] xy = ints(values.get("xy")), size = ints(values.get("size"));
		boolean rotate = "true".equals(values.get("rotate"));
		TextureRegion region = new TextureRegion(page, xy[0], xy[1], rotate ? size[1] : size[0], rotate ? size[0] : size[1]);
		if (regions.putIfAbsent(name, region) == null && values.containsKey("split"))
			splits.put(region, ints(values.get("split")));
	}

	private static int[] ints (String csv) {
		String[] parts = csv.split(",");
		int[] ret = new int[parts.length];
		for (int i = 0; i < parts.length; i++) ret[i] = Integer.parseInt(parts[i].trim());
		return ret;
	}

	/** The first region of that name, or null. */
	public TextureRegion findRegion (String name) {
		return regions.get(name);
	}

	/** A nine-patch from the region's split (left, right, top, bottom). */
	public NinePatch createPatch (String name) {
		TextureRegion region = findRegion(name);
		int[] split = splits.get(region);
		if (split == null) throw new IllegalArgumentException("Region does not have ninepatch splits: " + name);
		return new NinePatch(region, split[0], split[1], split[2], split[3]);
	}
}
