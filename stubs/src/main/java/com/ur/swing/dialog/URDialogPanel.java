// Stand-in for the host application's URDialogPanel: only what the G5 bundle uses.
package com.ur.swing.dialog;

import javax.swing.JPanel;

public class URDialogPanel extends JPanel {

	public JPanel getPanel() {
		return null;
	}

	public URDialogType getDialogType() {
		return null;
	}

	public void setReturnValueAndClose(DialogReturnValue returnValue) {
	}
}
