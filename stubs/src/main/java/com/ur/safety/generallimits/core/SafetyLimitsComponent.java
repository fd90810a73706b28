// Stand-in for the host application's SafetyLimitsComponent: the safety setup's maximum tool speed.
package com.ur.safety.generallimits.core;

import com.ur.math.Speed;

public class SafetyLimitsComponent {

	private final Limit<Speed> maximumToolSpeed = new Limit<>(new Speed(1.5));

	public Limit<Speed> getMaximumToolSpeed() {
		return maximumToolSpeed;
	}
}
