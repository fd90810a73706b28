// Stand-in for the host application's SafetyLimitsComponent: only what the G5 bundle uses.
package com.ur.safety.generallimits.core;

import com.ur.math.Speed;

public class SafetyLimitsComponent {

	public Limit<Speed> getMaximumToolSpeed() {
		return null;
	}
}
