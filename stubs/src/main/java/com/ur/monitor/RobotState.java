// Stand-in for the host application's RobotState: only what the G5 bundle uses.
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

	public static RobotState getLatestRobotState() {
		return null;
	}
}
