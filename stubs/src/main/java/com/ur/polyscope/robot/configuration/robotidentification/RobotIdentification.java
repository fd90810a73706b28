// Stand-in for the host application's RobotIdentification: the robot's serial number, kept in the settings file
// robot.properties.
package com.ur.polyscope.robot.configuration.robotidentification;

import com.ur.lang.persist.WriteableModuleSettings;

public class RobotIdentification {

	private final WriteableModuleSettings settings = new WriteableModuleSettings("robot.properties");

	public boolean isSpecified() {
		return !settings.properties().getProperty("serialNumber", "").isEmpty();
	}
}
