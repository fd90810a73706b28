// Stand-in for the host application's RobotInitializationPanel, the robot-initialization screen: a plain card whose
// button asks the initialization presenters to go on to the joints validation.
package com.ur.polyscope.oldinitializerobot;

import com.ur.polyscope.initializerobot.RobotInitializationService;
import com.ur.swing.HostCard;

import java.awt.BorderLayout;

import javax.inject.Inject;
import javax.swing.JButton;

public class RobotInitializationPanel extends HostCard {

	@Inject
	public RobotInitializationPanel(RobotInitializationService robotInitializationService) {
		JButton validateJoints = new JButton("Validate joints");
		validateJoints.addActionListener(
				event -> robotInitializationService.doAction(InitializeRobotPresenter.UserAction.ACTION_JUMP_TO_VALIDATE_JOINTS_TAB));
		add(validateJoints, BorderLayout.SOUTH);
	}
}
