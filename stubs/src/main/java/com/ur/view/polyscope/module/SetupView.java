// Stand-in for the host application's SetupView: a view that the host's setup panels are added to.
package com.ur.view.polyscope.module;

import com.ur.swing.platform.ActionPanelDefinition;

public interface SetupView {

	void addPanelToView(ActionPanelDefinition panelDefinition);
}
