// Stand-in for the host application's SafetyLimitsComponent: the safety setup's maximum tool speed, settable.
package com.ur.safety.generallimits.core;

import com.ur.math.Speed;

public class SafetyLimitsComponent {

	private Limit<Speed> maximumToolSpeed = new Limit<>(new Speed(1.5));

	public Limit<Speed> getMaximumToolSpeed() {
		return maximumToolSpeed;
	}

	public void setMaximumToolSpeed(Limit<Speed> maximumToolSpeed) {
		this.maximumToolSpeed = maximumToolSpeed;
	}
}
