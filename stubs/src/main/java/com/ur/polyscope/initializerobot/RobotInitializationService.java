// Stand-in for the host application's RobotInitializationService: only what the G5 bundle uses.
package com.ur.polyscope.initializerobot;

public class RobotInitializationService {

	public void initializeRobot() {
	}
}
