// Stand-in for the host application's SpeedSliderMode: only what the G5 bundle uses.
package com.ur.move.speedslider;

public enum SpeedSliderMode {
	POINT;
}
