// Stand-in for the host application's RobotMode: the robot's control mode, whether a program runs, its safety mode and
// its robot mode, as the controller publishes them.
package com.ur.monitor.model;

import com.ur.view.constants.dev.SafetyMode;
import com.ur.view.constants.runtime.ControlMode;

public class RobotMode {

	private ControlMode controlMode;
	private boolean programRunning;
	private SafetyMode safetyMode;
	private com.ur.view.constants.dev.RobotMode robotMode;

	public RobotMode() {
	}

	public RobotMode(ControlMode controlMode, boolean programRunning) {
		this.controlMode = controlMode;
		this.programRunning = programRunning;
	}

	public RobotMode(ControlMode controlMode, boolean programRunning, SafetyMode safetyMode,
			com.ur.view.constants.dev.RobotMode robotMode) {
		this(controlMode, programRunning);
		this.safetyMode = safetyMode;
		this.robotMode = robotMode;
	}

	public ControlMode getControlMode() {
		return controlMode;
	}

	public boolean isProgramRunning() {
		return programRunning;
	}

	public SafetyMode getSafetyMode() {
		return safetyMode;
	}

	public com.ur.view.constants.dev.RobotMode getRobotMode() {
		return robotMode;
	}
}
