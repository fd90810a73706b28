// Stand-in for the host application's FilePersistence: only what the G5 bundle uses.
package com.ur.polyscope.filemanager;

public class FilePersistence {

	public void openFile(FileContainer container, Object configuration) {
	}

	public void saveFile(FileContainer container, Object configuration) {
	}
}
