// Stand-in for the host application's JointPositionVector: only what the G5 bundle uses.
package com.ur.monitor.model;

public class JointPositionVector {

	public JointPositionVector(double base, double shoulder, double elbow, double wrist1, double wrist2, double wrist3) {
	}
}
