// Stand-in for the host application's OperationalModeSource: only what the G5 bundle uses.
package com.ur.polyscope.security;

public enum OperationalModeSource {
	NONE, SAFETY_IO, SAFETY_UI, UI, DASHBOARD_SERVER;
}
