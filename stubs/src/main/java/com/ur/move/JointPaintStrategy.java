// Stand-in for the host application's JointPaintStrategy: writes the joints' positions, in degrees, into their fields;
// the limit and target painting of the 3-D renderer is not rebuilt.
package com.ur.move;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.robot.configuration.joint.JointConfigurationSettings;
import com.ur.polyscope.robot.configuration.joint.JointPositionRangeProvider;
import com.ur.polyscope.visualizer.joint.JointPositionIndicator;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class JointPaintStrategy {

	private final JTextField[] positionFields;

	public JointPaintStrategy(JointPositionRangeProvider rangeProvider, JointPositionIndicator[] positionIndicators,
			JTextField[] positionFields, JTextField[] targetFields, JLabel[] revolutionLabels) {
		this.positionFields = positionFields;
	}

	public void setConfigurationSettings(JointConfigurationSettings configurationSettings) {
	}

	public void setEnabledOnAllTextFields(boolean enabled) {
		for (JTextField positionField : positionFields) {
			positionField.setEnabled(enabled);
		}
	}

	public void paintJointLimits(boolean reducedModeActive, boolean force) {
	}

	public void hideTargetPositions() {
	}

	public void setPositionsValues(JointPositionVector positions) {
	}

	public void paintJointText(JointPositionVector positions, boolean reducedModeActive) {
		for (int joint = 0; joint < positionFields.length; joint++) {
			positionFields[joint].setText(String.format("%.2f°", Math.toDegrees(positions.get(joint))));
		}
	}
}
