// Stand-in for the host application's file manager configurations: the title of a file dialog and the folder it opens on.
package com.ur.view.filechooser;

import java.io.File;

public abstract class FileManagerConfiguration {

	private final String title;
	private final File directory;

	protected FileManagerConfiguration(String title, File directory) {
		this.title = title;
		this.directory = directory;
	}

	public String getTitle() {
		return title;
	}

	public File getDirectory() {
		return directory;
	}
}
