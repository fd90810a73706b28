// Stand-in for the host application's JointPositionVector: the six joints' positions in radians, base to wrist 3.
package com.ur.monitor.model;

import java.util.Arrays;

public class JointPositionVector {

	private final double[] positions;

	public JointPositionVector(double base, double shoulder, double elbow, double wrist1, double wrist2, double wrist3) {
		positions = new double[] {base, shoulder, elbow, wrist1, wrist2, wrist3};
	}

	/**
	 * The joint's position; joint 0 is the base, joint 5 wrist 3.
	 */
	public double get(int joint) {
		return positions[joint];
	}

	@Override
	public String toString() {
		return Arrays.toString(positions);
	}
}
