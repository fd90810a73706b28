// Stand-in for the host application's SpeedSliderMode: only what the G5 bundle uses.
package com.ur.move.speedslider;

import com.ur.polyscope.security.RestrictedPoint;

public enum SpeedSliderMode implements RestrictedPoint<SpeedSliderMode> {
	POINT;

	@Override
	public Class<SpeedSliderMode> getLevelType() {
		return SpeedSliderMode.class;
	}
}
