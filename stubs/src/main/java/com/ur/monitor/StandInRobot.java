// Stand-in for the robot and its controller, a device that is not rebuilt: the streams of robot states, robot modes and
// additional info that the controller publishes, fed by whoever drives the stand-in.
package com.ur.monitor;

import com.ur.lang.react.Recipe;
import com.ur.monitor.model.RobotMode;
import com.ur.polyscope.controllerinterface.AdditionalInfo;

public class StandInRobot {

	public final Recipe<RobotState> robotStates = new Recipe<>();
	public final Recipe<RobotMode> robotModes = new Recipe<>();
	public final Recipe<AdditionalInfo> additionalInfos = new Recipe<>();
}
