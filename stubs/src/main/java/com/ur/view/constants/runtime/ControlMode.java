// Stand-in for the host application's ControlMode: only what the G5 bundle uses.
package com.ur.view.constants.runtime;

public enum ControlMode {
	TEACH;
}
