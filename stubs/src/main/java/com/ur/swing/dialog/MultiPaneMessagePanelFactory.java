// Stand-in for the host application's MultiPaneMessagePanelFactory: only what the G5 bundle uses.
package com.ur.swing.dialog;

import javax.swing.JComponent;

public interface MultiPaneMessagePanelFactory {

	URDialogPanel createInformationDialog(ConfirmationMessage message, Iterable<Pane> panes);

	URDialogPanel createConfirmationDialog(ConfirmationMessage message, Iterable<Pane> panes);

	public interface Pane {

		String getTitle();

		JComponent getContent();
	}
}
