// Stand-in for the host application's FreedriveModeAvailability: only what the G5 bundle uses.
package com.ur.move.freedrive;

public enum FreedriveModeAvailability {
	POINT;
}
