// Stand-in for the host application's JointLimitsPanel: only what the G5 bundle uses.
package com.ur.safety.jointlimits;

import com.ur.safety.util.infrastructure.ActivatablePanel;

public class JointLimitsPanel extends ActivatablePanel {

	public static final String SHOW_JOINT_LIMIT_ACTION = "SHOW_JOINT_LIMIT_ACTION";
}
