// Stand-in for the host application's JointLimitsPanel: only what the G5 bundle uses.
package com.ur.safety.jointlimits;

public enum JointLimitsPanel {
	SHOW_JOINT_LIMIT_ACTION;
}
