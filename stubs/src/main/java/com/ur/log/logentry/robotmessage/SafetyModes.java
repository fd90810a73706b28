// Stand-in for the host application's SafetyModes: only what the G5 bundle uses.
package com.ur.log.logentry.robotmessage;

import com.ur.view.constants.dev.SafetyMode;

public class SafetyModes {

	public static boolean isSafetyStop(SafetyMode safetyMode) {
		return false;
	}
}
