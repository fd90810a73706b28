// Stand-in for the host application's SafetyMode: the safety modes that the G5 bundle and the stand-in robot use.
package com.ur.view.constants.dev;

public enum SafetyMode {
	NORMAL, PROTECTIVE_STOP, RECOVERY, UNDEFINED_SAFETY_MODE, VALIDATE_JOINT_ID;
}
