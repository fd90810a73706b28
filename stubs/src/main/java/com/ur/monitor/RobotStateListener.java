// Stand-in for the host application's RobotStateListener: only what the G5 bundle uses.
package com.ur.monitor;

public interface RobotStateListener {

	void updateRobotState(RobotState robotState);
}
