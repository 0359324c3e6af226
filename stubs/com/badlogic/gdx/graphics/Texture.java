// Stand-in for libGDX's Texture, written for this project: keeps the PNG's size (read from its
// IHDR header) and filters; nothing is decoded or uploaded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
	public enum TextureFilter {
		Nearest, Linear
	}

	private final int width, height;
	private TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;

	public Texture (FileHandle file) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			byte[] head = new byte[16]; // signature, IHDR length, "IHDR"
			in.readFully(head);
			if (head[1] != 'P' || head[2] != 'N' || head[3] != 'G' || head[12] != 'I' || head[15] != 'R')
				throw new GdxRuntimeException("Not a PNG file: " + file);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load file: " + file, e);
		}
	}

	public void setFilter (TextureFilter minFilter, TextureFilter magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}

	public TextureFilter getMinFilter () {
		return minFilter;
	}

	public int getWidth () {
		return width;
	}

	public int getHeight () {
		return height;
	}

	public void dispose () {
	}
}
