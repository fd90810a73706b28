// Stand-in for the host application's UserAccessControl: only what the G5 bundle uses.
package com.ur.polyscope.security;

import com.ur.view.constants.dev.OperationalMode;

public class UserAccessControl {

	public UserAccessState getCurrentState() {
		return null;
	}

	public OperationalMode getCurrentOperationalMode() {
		return null;
	}

	public OperationalModeSource getCurrentOperationalModeSource() {
		return null;
	}

	public boolean canSetOperationalMode(OperationalModeSource source) {
		return false;
	}

	public void setOperationalMode(OperationalModeSource source, OperationalMode operationalMode) {
	}
}
