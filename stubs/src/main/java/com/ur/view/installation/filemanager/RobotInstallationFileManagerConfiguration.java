// Stand-in for the host application's RobotInstallationFileManagerConfiguration: a file dialog on the installation
// files, which are kept in the programs folder.
package com.ur.view.installation.filemanager;

import com.ur.disk.Directories;
import com.ur.view.filechooser.FileManagerConfiguration;

public class RobotInstallationFileManagerConfiguration extends FileManagerConfiguration {

	public RobotInstallationFileManagerConfiguration(String title) {
		super(title, Directories.programs());
	}
}
