// Stand-in for the host application's ToolbarSite: only what the G5 bundle uses.
package com.ur.swing;

import java.awt.Component;

public interface ToolbarSite {

	void addToolPanel(String panelName, Component component);

	void clearToolPanels();

	void showCard(String panelName);

	void showComponent(Component component);
}
