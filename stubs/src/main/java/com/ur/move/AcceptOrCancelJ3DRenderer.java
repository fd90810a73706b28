// Stand-in for the host application's AcceptOrCancelJ3DRenderer: only what the G5 bundle uses.
package com.ur.move;

import java.awt.Component;

public class AcceptOrCancelJ3DRenderer implements AcceptOrCancelRenderer {

	public AcceptOrCancelJ3DRenderer(OKCancelConfirmationListener listener, String okText, String cancelText,
			Component component) {
	}

	@Override
	public void setEnabled(boolean okEnabled, boolean cancelEnabled) {
	}
}
