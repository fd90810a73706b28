// Stand-in for the host application's OperationalMode: only what the G5 bundle uses.
package com.ur.view.constants.dev;

public enum OperationalMode {
	AUTOMATIC, DISABLED, MANUAL;
}
