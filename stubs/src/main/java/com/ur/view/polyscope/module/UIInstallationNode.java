// Stand-in for the host application's UIInstallationNode: a contributed installation node, as plain data (id, title, the installation it belongs to, its error and warning).
package com.ur.view.polyscope.module;

import com.ur.polyscope.installation.InstallationNode;
import com.ur.polyscope.installation.InstallationNodeInfo;

public class UIInstallationNode implements InstallationNodeInfo {

	private final String id;
	private final String title;
	private final Object installation;
	private final InstallationNode installationNode = new InstallationNode();
	private boolean warning;

	public UIInstallationNode(String id, String title, Object installation) {
		this.id = id;
		this.title = title;
		this.installation = installation;
	}

	public String getId() {
		return id;
	}

	public Object getInstallation() {
		return installation;
	}

	/**
	 * The object that the node's card is entered with: the node itself.
	 */
	public Object getUserObject() {
		return this;
	}

	@Override
	public InstallationNode getInstallationNode() {
		return installationNode;
	}

	public boolean hasWarning() {
		return warning;
	}

	public void setWarning(boolean warning) {
		this.warning = warning;
	}

	@Override
	public String toString() {
		return title;
	}
}
