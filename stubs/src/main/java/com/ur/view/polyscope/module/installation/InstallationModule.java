// Stand-in for the host application's InstallationModule: only what the G5 bundle uses.
package com.ur.view.polyscope.module.installation;

import com.ur.view.polyscope.module.UIInstallationNode;

import java.util.ArrayList;
import java.util.List;

public class InstallationModule {

	public List<UIInstallationNode> getUIInstallationNodes() {
		return new ArrayList<>();
	}
}
