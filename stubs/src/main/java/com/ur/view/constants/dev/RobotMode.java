// Stand-in for the host application's RobotMode: the robot's modes that the G5 bundle and the stand-in robot use.
package com.ur.view.constants.dev;

public enum RobotMode {
	POWER_OFF, IDLE, RUNNING;
}
