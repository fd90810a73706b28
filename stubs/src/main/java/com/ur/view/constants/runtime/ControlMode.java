// Stand-in for the host application's ControlMode: how the robot is moved (by position, or by hand in freedrive: TEACH).
package com.ur.view.constants.runtime;

public enum ControlMode {
	POSITION, TEACH;
}
