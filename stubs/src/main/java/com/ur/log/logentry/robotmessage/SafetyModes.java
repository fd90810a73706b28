// Stand-in for the host application's SafetyModes: which safety modes stop the robot.
package com.ur.log.logentry.robotmessage;

import com.ur.view.constants.dev.SafetyMode;

public class SafetyModes {

	public static boolean isSafetyStop(SafetyMode safetyMode) {
		return safetyMode == SafetyMode.PROTECTIVE_STOP;
	}
}
