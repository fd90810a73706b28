// Stand-in for the host application's G5BoundariesPanel: only what the G5 bundle uses.
package com.ur.safety.boundaries.infrastructure;

public class G5BoundariesPanel {

	public static final String SHOW_BOUNDARY_LIMITS_ACTION = "SHOW_BOUNDARY_LIMITS_ACTION";
}
