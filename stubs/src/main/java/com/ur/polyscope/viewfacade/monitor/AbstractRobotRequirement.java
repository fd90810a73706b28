// Stand-in for the host application's AbstractRobotRequirement: what an action asks of the robot before it is done.
// This one asks for a robot that last reported RUNNING. An action that needs the robot (Play, a move) checks it first,
// and where it is not met, the FailedRequirementListener is told instead of the action being done.
package com.ur.polyscope.viewfacade.monitor;

import com.ur.monitor.RobotState;
import com.ur.view.constants.dev.RobotMode;

public class AbstractRobotRequirement {

	/**
	 * Whether the robot meets the requirement; where it does not, the listener is told.
	 */
	public boolean check(FailedRequirementListener listener) {
		RobotState robotState = RobotState.getLatestRobotState();
		if (robotState != null && robotState.robotMode == RobotMode.RUNNING) {
			return true;
		}
		listener.requirementFailed(this);
		return false;
	}
}
