// Stand-in for the host application's ActionFactory: only what the G5 bundle uses.
package com.ur.view;

import javax.swing.Action;

public class ActionFactory {

	public Action createShowSettingsScreenAction() {
		return null;
	}

	public Action createHelpAction() {
		return null;
	}

	public Action createProgramCorrectionPopupAction() {
		return null;
	}
}
