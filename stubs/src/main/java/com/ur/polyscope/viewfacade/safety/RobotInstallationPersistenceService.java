// Stand-in for the host application's RobotInstallationPersistenceService: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.safety;

import com.ur.polyscope.installation.Installation;

public class RobotInstallationPersistenceService {

	public void save(Installation installation) {
	}
}
