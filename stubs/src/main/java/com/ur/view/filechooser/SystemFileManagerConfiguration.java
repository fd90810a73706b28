// Stand-in for the host application's SystemFileManagerConfiguration: a file dialog on the configuration files, which
// are kept in the settings folder.
package com.ur.view.filechooser;

import com.ur.lang.persist.WriteableModuleSettings;

import java.io.File;

public class SystemFileManagerConfiguration implements FileManagerConfiguration {

	private final String title;

	public SystemFileManagerConfiguration(String title) {
		this.title = title;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public File getDirectory() {
		return WriteableModuleSettings.settingsFolder();
	}
}
