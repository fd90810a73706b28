// Stand-in for the host application's InstallationContributionsProvider: only what the G5 bundle uses.
package com.ur.view.polyscope.module.installation;

import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import com.ur.view.polyscope.module.UIInstallationNode;

import java.util.ArrayList;
import java.util.List;

public class InstallationContributionsProvider {

	public List<UIInstallationNode> getUIInstallationNodes() {
		return new ArrayList<>();
	}

	public List<InstallationModule> getInstallationModules() {
		return new ArrayList<>();
	}

	public void registerCardPanels(FlipManager flipManager) {
	}

	public Class<? extends CardPanel> getCardTypeFrom(Object userObject) {
		return null;
	}
}
