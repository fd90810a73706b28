// Stand-in for the host application's SafeHomeSettings: the installation's safe home position and whether it is enabled.
package com.ur.view.polyscope.persistence.installation.safehome;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.installation.InstallationComponent;

public class SafeHomeSettings implements InstallationComponent {

	private boolean enabled;
	private JointPositionVector position;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public JointPositionVector getPosition() {
		return position;
	}

	public void setPosition(JointPositionVector position) {
		this.position = position;
	}
}
