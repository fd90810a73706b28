// Stand-in for the host application's UserAccessState: only what the G5 bundle uses.
package com.ur.polyscope.security;

import com.ur.view.constants.dev.OperationalMode;

public class UserAccessState {

	public OperationalMode getOperationalMode() {
		return null;
	}

	public OperationalModeSource getOperationalModeSource() {
		return null;
	}
}
