// Stand-in for the host application's RobotInstallationSite: only what the G5 bundle uses.
package com.ur.polyscope.installation.services;

import com.ur.polyscope.installation.Installation;

public class RobotInstallationSite {

	public Installation getInstallation() {
		return null;
	}

	public boolean hasModifications() {
		return false;
	}
}
