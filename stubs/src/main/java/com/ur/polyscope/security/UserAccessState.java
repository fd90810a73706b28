// Stand-in for the host application's UserAccessState: an operational mode and the source that set it.
package com.ur.polyscope.security;

import com.ur.view.constants.dev.OperationalMode;

public class UserAccessState {

	private final OperationalMode operationalMode;
	private final OperationalModeSource operationalModeSource;

	public UserAccessState(OperationalMode operationalMode, OperationalModeSource operationalModeSource) {
		this.operationalMode = operationalMode;
		this.operationalModeSource = operationalModeSource;
	}

	public OperationalMode getOperationalMode() {
		return operationalMode;
	}

	public OperationalModeSource getOperationalModeSource() {
		return operationalModeSource;
	}
}
