// Stand-in for the host application's AcceptOrCancelJ3DRenderer: only what the G5 bundle uses.
package com.ur.move;

import com.ur.polyscope.visualizer.j3dcomponent.J3DComponent;

import java.awt.Component;

public class AcceptOrCancelJ3DRenderer implements AcceptOrCancelRenderer, J3DComponent {

	public AcceptOrCancelJ3DRenderer(OKCancelConfirmationListener listener, String okText, String cancelText,
			Component component) {
	}

	@Override
	public void setEnabled(boolean okEnabled, boolean cancelEnabled) {
	}
}
