// Stand-in for the host application's ActionFactory: the actions that show the settings, help and program
// correction screens.
package com.ur.view;

import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionPanel;
import com.ur.polyscope.settings.SettingsPanel;
import com.ur.swing.ShowScreenActionImpl;

import gui.main.MainPanel;

import java.awt.event.ActionEvent;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

public class ActionFactory {

	private final Provider<MainPanel> mainPanel;

	@Inject
	public ActionFactory(Provider<MainPanel> mainPanel) {
		this.mainPanel = mainPanel;
	}

	public Action createShowSettingsScreenAction() {
		Action action = new ShowScreenActionImpl(SettingsPanel.class, mainPanel.get(), true);
		action.putValue(Action.NAME, "Settings");
		return action;
	}

	public Action createHelpAction() {
		return new AbstractAction("Help") {
			@Override
			public void actionPerformed(ActionEvent e) {
				JOptionPane.showMessageDialog(null, "The user manual is part of the host application.", "Help", JOptionPane.INFORMATION_MESSAGE);
			}
		};
	}

	public Action createProgramCorrectionPopupAction() {
		Action action = new ShowScreenActionImpl(ProgramCorrectionPanel.class, mainPanel.get());
		action.putValue(Action.NAME, "Program Correction");
		return action;
	}
}
