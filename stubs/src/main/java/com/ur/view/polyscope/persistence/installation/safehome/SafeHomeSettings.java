// Stand-in for the host application's SafeHomeSettings: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation.safehome;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.installation.InstallationComponent;

public class SafeHomeSettings implements InstallationComponent {

	public boolean isEnabled() {
		return false;
	}

	public JointPositionVector getPosition() {
		return null;
	}
}
