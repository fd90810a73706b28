// Stand-in for the host application's RobotInstallationFileManagerConfiguration: only what the G5 bundle uses.
package com.ur.view.installation.filemanager;

public class RobotInstallationFileManagerConfiguration {

	public RobotInstallationFileManagerConfiguration(String title) {
	}
}
