// Stand-in for the host application's RobotPositionVerificationPanel: only what the G5 bundle uses.
package com.ur.safety.monitor;

import com.ur.swing.HostCard;

public class RobotPositionVerificationPanel extends HostCard {

}
