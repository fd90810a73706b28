// Stand-in for the host application's RobotIdentification: only what the G5 bundle uses.
package com.ur.polyscope.robot.configuration.robotidentification;

public class RobotIdentification {

	public boolean isSpecified() {
		return false;
	}
}
