// Stand-in for the host application's RobotMode: only what the G5 bundle uses.
package com.ur.view.constants.dev;

public enum RobotMode {
	IDLE, RUNNING;
}
