// Stand-in for the host application's FileContainer: only what the G5 bundle uses.
package com.ur.polyscope.filemanager;

import java.io.File;

public class FileContainer {

	private File file;
	private Action action;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public boolean hasFile() {
		return file != null;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public static enum Action {
		New, Open, SaveAs, Cancel;
	}
}
