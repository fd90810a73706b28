// Stand-in for the host application's SafeHomeMoveToAction: an action that moves the robot to its joint position
// vector, sent to the controller as a movej script.
package com.ur.move;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.controllerinterface.ControllerInterface;

import java.awt.event.ActionEvent;

import javax.inject.Inject;
import javax.swing.AbstractAction;
import javax.swing.Icon;

public class SafeHomeMoveToAction extends AbstractAction {

	private final JointPositionVector position;

	@Inject
	private ControllerInterface controllerInterface;

	public SafeHomeMoveToAction(String name, Icon icon, JointPositionVector position) {
		super(name, icon);
		this.position = position;
	}

	public JointPositionVector getJointPositionVector() {
		return position;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		controllerInterface.runScript("movej(" + getJointPositionVector() + ")");
	}
}
