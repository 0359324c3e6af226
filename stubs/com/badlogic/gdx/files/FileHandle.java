// Stand-in for libGDX's FileHandle, written for this project: an internal file is read from the
// class path (src/main/assets is a resource root).
package com.badlogic.gdx.files;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.InputStream;

public class FileHandle {
	private final String path;

	public FileHandle (String path) {
		this.path = path;
	}

	public String path () {
		return path;
	}

	/** The file of that name in this file's folder. */
	public FileHandle sibling (String name) {
		int slash = path.lastIndexOf('/');
		return new FileHandle(slash < 0 ? name : path.substring(0, slash + 1) + name);
	}

	public InputStream read () {
		InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path);
		if (in == null) throw new GdxRuntimeException("File not found: " + path + " (Internal)");
		return in;
	}

	@Override
	public String toString () {
		return path;
	}
}
