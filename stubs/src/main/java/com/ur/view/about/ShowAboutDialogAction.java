// Stand-in for the host application's ShowAboutDialogAction: only what the G5 bundle uses.
package com.ur.view.about;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ShowAboutDialogAction extends AbstractAction {

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
