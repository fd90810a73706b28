// Stand-in for the host application's JointPositionVectorPanel: a row per joint with its name, its position field and its
// revolution label.
package com.ur.move;

import com.ur.i18n.TextResource;
import com.ur.polyscope.visualizer.joint.JointPositionIndicator;
import com.ur.swing.ViewContext;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JointPositionVectorPanel extends JPanel {

	private final List<JointPositionIndicator> jointPositionIndicators = new ArrayList<>();
	private final List<JTextField> jointPositionFields = new ArrayList<>();
	private final List<JLabel> jointRevolutionLabels = new ArrayList<>();

	public JointPositionVectorPanel(ViewContext viewContext, MoveTabRobotModel robotModel) {
		super(new GridLayout(6, 3, 5, 5));
		TextResource textResource = viewContext.getTextResource(TextResource.class);
		String[] jointNames = {textResource.joint0Name(), textResource.joint1Name(), textResource.joint2Name(),
				textResource.joint3Name(), textResource.joint4Name(), textResource.joint5Name()};
		for (String jointName : jointNames) {
			JTextField positionField = new JTextField(8);
			positionField.setEditable(false);
			JLabel revolutionLabel = new JLabel();
			jointPositionIndicators.add(new JointPositionIndicator());
			jointPositionFields.add(positionField);
			jointRevolutionLabels.add(revolutionLabel);
			add(new JLabel(jointName));
			add(positionField);
			add(revolutionLabel);
		}
	}

	public List<JointPositionIndicator> getJointPositionIndicators() {
		return jointPositionIndicators;
	}

	public List<JTextField> getJointPositionFields() {
		return jointPositionFields;
	}

	public List<JLabel> getJointRevolutionLabels() {
		return jointRevolutionLabels;
	}
}
