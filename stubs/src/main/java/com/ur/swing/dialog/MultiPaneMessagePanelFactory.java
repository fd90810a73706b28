// Stand-in for the host application's MultiPaneMessagePanelFactory: only what the G5 bundle uses.
package com.ur.swing.dialog;

public interface MultiPaneMessagePanelFactory {

	public interface Pane {
	}
}
