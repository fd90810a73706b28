// Stand-in for the host application's SpeedMode: only what the G5 bundle uses.
package com.ur.view.constants.runtime;

public enum SpeedMode {
	MANUAL_HIGH_SPEED;
}
