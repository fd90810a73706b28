// Stand-in for the host application's RobotInstallationFileManagerConfiguration: a file dialog on the installation files, which are kept in the programs folder.
package com.ur.view.installation.filemanager;

import com.ur.disk.Directories;
import com.ur.view.filechooser.FileManagerConfiguration;

import java.io.File;

public class RobotInstallationFileManagerConfiguration implements FileManagerConfiguration {

	private final String title;

	public RobotInstallationFileManagerConfiguration(String title) {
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
