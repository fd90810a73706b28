// Stand-in for the host application's FreedriveModeAvailability: only what the G5 bundle uses.
package com.ur.move.freedrive;

import com.ur.polyscope.security.RestrictedPoint;

public enum FreedriveModeAvailability implements RestrictedPoint<FreedriveModeAvailability> {
	POINT;

	@Override
	public Class<FreedriveModeAvailability> getLevelType() {
		return FreedriveModeAvailability.class;
	}
}
