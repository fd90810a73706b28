// Stand-in for the host application's SetupContributionsProvider: only what the G5 bundle uses.
package com.ur.view.polyscope.module;

import com.ur.swing.platform.ActionPanelDefinition;

public class SetupContributionsProvider {

	public void registerPanelsOnce(SetupView setupView) {
	}

	public void registerPanelDefinition(ActionPanelDefinition panelDefinition) {
	}
}
