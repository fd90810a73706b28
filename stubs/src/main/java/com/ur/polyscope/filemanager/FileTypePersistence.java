// Stand-in for the host application's FileTypePersistence: only what the G5 bundle uses.
package com.ur.polyscope.filemanager;

public class FileTypePersistence {

	public void saveFile(FileContainer container, Object configuration, String extension) {
	}
}
