// Stand-in for the host application's JointPositionVectorPanel: only what the G5 bundle uses.
package com.ur.move;

import com.ur.polyscope.visualizer.joint.JointPositionIndicator;
import com.ur.swing.ViewContext;

import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JointPositionVectorPanel extends JPanel {

	public JointPositionVectorPanel(ViewContext viewContext, MoveTabRobotModel robotModel) {
	}

	public List<JointPositionIndicator> getJointPositionIndicators() {
		return Collections.emptyList();
	}

	public List<JTextField> getJointPositionFields() {
		return Collections.emptyList();
	}

	public List<JLabel> getJointRevolutionLabels() {
		return Collections.emptyList();
	}
}
