// Stand-in for the host application's URDialogPanel: a dialog's content that closes its dialog with a return value.
package com.ur.swing.dialog;

import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class URDialogPanel extends JPanel {

	private DialogReturnValue returnValue = DialogReturnValue.CANCEL;

	public JPanel getPanel() {
		return this;
	}

	public URDialogType getDialogType() {
		return null;
	}

	public DialogReturnValue getReturnValue() {
		return returnValue;
	}

	public void setReturnValueAndClose(DialogReturnValue returnValue) {
		this.returnValue = returnValue;
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			window.dispose();
		}
	}
}
