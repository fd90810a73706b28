// Stand-in for the host application's AcceptOrCancelSwingRenderer: OK and Cancel buttons that tell their listener.
package com.ur.move;

import com.ur.polyscope.visualizer.j3dcomponent.J3DComponent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class AcceptOrCancelSwingRenderer extends JPanel implements AcceptOrCancelRenderer, J3DComponent {

	private final JButton okButton;
	private final JButton cancelButton;

	public AcceptOrCancelSwingRenderer(OKCancelConfirmationListener listener, String okText, String cancelText) {
		okButton = new JButton(okText);
		okButton.addActionListener(event -> listener.okAction());
		cancelButton = new JButton(cancelText);
		cancelButton.addActionListener(event -> listener.cancelAction());
		add(okButton);
		add(cancelButton);
	}

	@Override
	public void setEnabled(boolean okEnabled, boolean cancelEnabled) {
		okButton.setEnabled(okEnabled);
		cancelButton.setEnabled(cancelEnabled);
	}
}
