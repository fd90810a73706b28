// Stand-in for the host application's G5BoundariesPanel: only what the G5 bundle uses.
package com.ur.safety.boundaries.infrastructure;

public enum G5BoundariesPanel {
	SHOW_BOUNDARY_LIMITS_ACTION;
}
