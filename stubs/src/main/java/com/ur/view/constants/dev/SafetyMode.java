// Stand-in for the host application's SafetyMode: only what the G5 bundle uses.
package com.ur.view.constants.dev;

public enum SafetyMode {
	RECOVERY, UNDEFINED_SAFETY_MODE, VALIDATE_JOINT_ID;
}
