// Stand-in for the host application's AcceptOrCancelSwingRenderer: only what the G5 bundle uses.
package com.ur.move;

public class AcceptOrCancelSwingRenderer implements AcceptOrCancelRenderer {

	public AcceptOrCancelSwingRenderer(OKCancelConfirmationListener listener, String okText, String cancelText) {
	}

	@Override
	public void setEnabled(boolean okEnabled, boolean cancelEnabled) {
	}
}
