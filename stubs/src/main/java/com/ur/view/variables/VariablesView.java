// Stand-in for the host application's VariablesView: only what the G5 bundle uses.
package com.ur.view.variables;

import javax.swing.JPanel;

public class VariablesView extends JPanel {

	private boolean showWaypoints;

	public boolean isShowWaypoints() {
		return showWaypoints;
	}

	public void setShowWaypoints(boolean showWaypoints) {
		this.showWaypoints = showWaypoints;
	}

	public void enter(Object param) {
	}

	public void exit() {
	}

	public void clearBorder() {
	}
}
