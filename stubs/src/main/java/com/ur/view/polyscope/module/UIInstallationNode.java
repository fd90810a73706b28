// Stand-in for the host application's UIInstallationNode: only what the G5 bundle uses.
package com.ur.view.polyscope.module;

public class UIInstallationNode {

	public String getId() {
		return null;
	}

	public Object getInstallation() {
		return null;
	}

	public Object getUserObject() {
		return null;
	}

	public boolean hasWarning() {
		return false;
	}
}
