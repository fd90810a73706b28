// Stand-in for the host application's ShowAboutDialogAction: shows what the window is.
package com.ur.view.about;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class ShowAboutDialogAction extends AbstractAction {

	public ShowAboutDialogAction() {
		super("About");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(null, "G5 user interface bundle, on the host application's stand-in", "About",
				JOptionPane.INFORMATION_MESSAGE);
	}
}
