// Stand-in for the host application's RobotMode: only what the G5 bundle uses.
package com.ur.monitor.model;

import com.ur.view.constants.dev.SafetyMode;
import com.ur.view.constants.runtime.ControlMode;

public class RobotMode {

	public ControlMode getControlMode() {
		return null;
	}

	public boolean isProgramRunning() {
		return false;
	}

	public SafetyMode getSafetyMode() {
		return null;
	}

	public com.ur.view.constants.dev.RobotMode getRobotMode() {
		return null;
	}
}
