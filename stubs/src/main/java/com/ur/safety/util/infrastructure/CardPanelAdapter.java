// Stand-in for the host application's CardPanelAdapter: a plain safety card that says which it is, with the installation node whose error it shows.
package com.ur.safety.util.infrastructure;

import com.ur.polyscope.installation.InstallationNode;
import com.ur.polyscope.installation.InstallationNodeInfo;
import com.ur.swing.HostCard;

public class CardPanelAdapter<T extends ActivatablePanel> extends HostCard implements InstallationNodeInfo {

	private final InstallationNode installationNode = new InstallationNode();

	@Override
	public InstallationNode getInstallationNode() {
		return installationNode;
	}
}
