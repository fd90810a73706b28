// Stand-in for the host application's ShowProgramCorrectionScreenAction: only what the G5 bundle uses.
package com.ur.view.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ShowProgramCorrectionScreenAction extends AbstractAction {

	public void setPopupMenuAction(boolean popupMenuAction) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
