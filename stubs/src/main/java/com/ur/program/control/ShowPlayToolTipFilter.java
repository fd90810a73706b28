// Stand-in for the host application's ShowPlayToolTipFilter: on the program screen a stopped program can be played from
// its beginning or from the selected node, so there Play asks first.
package com.ur.program.control;

import com.ur.polyscope.program.monitor.ProgramState;

import gui.main.MainView;
import gui.polyscope.DashBoard;
import gui.polyscope.ProgramTab;

import javax.inject.Inject;

public class ShowPlayToolTipFilter {

	private final MainView mainView;

	@Inject
	public ShowPlayToolTipFilter(MainView mainView) {
		this.mainView = mainView;
	}

	public boolean shouldShow() {
		return DashBoard.getProgramState() == ProgramState.STOPPED && mainView.getCurrentCard() instanceof ProgramTab;
	}
}
