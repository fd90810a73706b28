// Stand-in for the host application's JointType: only what the G5 bundle uses.
package com.ur.monitor.model;

public enum JointType {
	BASE, ELBOW, SHOULDER, WRIST1, WRIST2, WRIST3;
}
