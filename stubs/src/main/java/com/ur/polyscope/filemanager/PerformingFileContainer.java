// Stand-in for the host application's PerformingFileContainer: only what the G5 bundle uses.
package com.ur.polyscope.filemanager;

import com.ur.swing.dialog.ErrorMessage;

public class PerformingFileContainer extends FileContainer {

	public boolean hasFileSelected() {
		return hasFile();
	}

	public boolean perform() {
		return false;
	}

	public ErrorMessage fatalUnknownException(String title) {
		return null;
	}
}
