// Stand-in for the host application's RobotState: what the controller reports of the robot, and the state it reported last.
package com.ur.monitor;

import com.ur.monitor.model.JointPositionVector;
import com.ur.view.constants.dev.RobotMode;
import com.ur.view.constants.dev.SafetyMode;
import com.ur.view.constants.runtime.SpeedMode;

public class RobotState {

	public double speedFraction;
	public double speedScaling;
	public double speedFractionLimit;
	public boolean programPaused;
	public boolean programRunning;
	public SafetyMode masterSafetyState;
	public SpeedMode speedMode;
	public boolean reducedModeActive;
	public JointPositionVector jointPosition;
	public RobotMode robotMode;

	private static volatile RobotState latestRobotState;

	/**
	 * The state that the robot published last.
	 */
	public static RobotState getLatestRobotState() {
		return latestRobotState;
	}

	static void setLatestRobotState(RobotState robotState) {
		latestRobotState = robotState;
	}
}
