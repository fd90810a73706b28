// Stand-in for the host application's Speed: a speed in m/s.
package com.ur.math;

public class Speed {

	private final double metersPerSecond;

	public Speed(double metersPerSecond) {
		this.metersPerSecond = metersPerSecond;
	}

	public double asDouble() {
		return metersPerSecond;
	}
}
