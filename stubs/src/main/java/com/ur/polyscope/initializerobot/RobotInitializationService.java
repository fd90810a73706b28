// Stand-in for the host application's RobotInitializationService: shows the initialization screen and hands the
// flip manager and user actions to the initialization presenters.
package com.ur.polyscope.initializerobot;

import com.ur.polyscope.oldinitializerobot.InitializeRobotPresenter;
import com.ur.polyscope.oldinitializerobot.RobotInitializationPanel;
import com.ur.swing.FlipManager;
import com.ur.swing.card.SetFlipManager;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RobotInitializationService implements SetFlipManager {

	private final Set<InitializeRobotPresenter> presenters;
	private FlipManager flipManager;

	@Inject
	public RobotInitializationService(Set<InitializeRobotPresenter> presenters) {
		this.presenters = presenters;
	}

	@Override
	public void setFlipManager(FlipManager flipManager) {
		this.flipManager = flipManager;
		presenters.stream().filter(SetFlipManager.class::isInstance)
				.forEach(presenter -> ((SetFlipManager) presenter).setFlipManager(flipManager));
	}

	public void initializeRobot() {
		flipManager.switchTo(RobotInitializationPanel.class);
	}

	public void doAction(InitializeRobotPresenter.UserAction userAction) {
		presenters.forEach(presenter -> presenter.doAction(userAction));
	}
}
