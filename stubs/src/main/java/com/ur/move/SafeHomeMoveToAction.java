// Stand-in for the host application's SafeHomeMoveToAction: an action that moves the robot to its joint position
// vector, sent to the controller as a movej script, where the robot meets the requirement (AbstractRobotRequirement).
package com.ur.move;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.controllerinterface.ControllerInterface;
import com.ur.polyscope.viewfacade.monitor.AbstractRobotRequirement;
import com.ur.polyscope.viewfacade.monitor.FailedRequirementListener;

import java.awt.event.ActionEvent;

import javax.inject.Inject;
import javax.swing.AbstractAction;
import javax.swing.Icon;

public class SafeHomeMoveToAction extends AbstractAction {

	private final JointPositionVector position;

	@Inject
	private ControllerInterface controllerInterface;
	@Inject
	private FailedRequirementListener failedRequirementListener;

	public SafeHomeMoveToAction(String name, Icon icon, JointPositionVector position) {
		super(name, icon);
		this.position = position;
	}

	public JointPositionVector getJointPositionVector() {
		return position;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		if (new AbstractRobotRequirement().check(failedRequirementListener)) {
			controllerInterface.runScript("movej(" + getJointPositionVector() + ")");
		}
	}
}
