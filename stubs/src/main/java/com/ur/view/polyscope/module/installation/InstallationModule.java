// Stand-in for the host application's InstallationModule: a contribution's installation nodes.
package com.ur.view.polyscope.module.installation;

import com.ur.view.polyscope.module.UIInstallationNode;

import java.util.List;

public class InstallationModule {

	private final List<UIInstallationNode> nodes;

	public InstallationModule(List<UIInstallationNode> nodes) {
		this.nodes = nodes;
	}

	public List<UIInstallationNode> getUIInstallationNodes() {
		return nodes;
	}
}
