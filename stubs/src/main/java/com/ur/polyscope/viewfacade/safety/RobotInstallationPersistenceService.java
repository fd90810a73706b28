// Stand-in for the host application's RobotInstallationPersistenceService: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.safety;

public class RobotInstallationPersistenceService {

}
