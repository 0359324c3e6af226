// Stand-in for libGDX's Files, written for this project.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	FileHandle internal (String path);
}
