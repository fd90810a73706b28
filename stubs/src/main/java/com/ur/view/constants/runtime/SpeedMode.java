// Stand-in for the host application's SpeedMode: the robot's speed mode, normal or manual high speed.
package com.ur.view.constants.runtime;

public enum SpeedMode {
	NORMAL, MANUAL_HIGH_SPEED;
}
