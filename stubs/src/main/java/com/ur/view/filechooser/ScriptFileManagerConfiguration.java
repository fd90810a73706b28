// Stand-in for the host application's ScriptFileManagerConfiguration: a file dialog on the script files, which are kept
// in the programs folder.
package com.ur.view.filechooser;

import com.ur.disk.Directories;

import java.io.File;

public class ScriptFileManagerConfiguration implements FileManagerConfiguration {

	private final String title;

	public ScriptFileManagerConfiguration(String title) {
		this.title = title;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public File getDirectory() {
		return Directories.programs();
	}
}
