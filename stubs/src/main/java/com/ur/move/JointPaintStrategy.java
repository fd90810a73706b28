// Stand-in for the host application's JointPaintStrategy: only what the G5 bundle uses.
package com.ur.move;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.robot.configuration.joint.JointConfigurationSettings;
import com.ur.polyscope.robot.configuration.joint.JointPositionRangeProvider;
import com.ur.polyscope.visualizer.joint.JointPositionIndicator;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class JointPaintStrategy {

	public JointPaintStrategy(JointPositionRangeProvider rangeProvider, JointPositionIndicator[] positionIndicators,
			JTextField[] positionFields, JTextField[] targetFields, JLabel[] revolutionLabels) {
	}

	public void setConfigurationSettings(JointConfigurationSettings configurationSettings) {
	}

	public void setEnabledOnAllTextFields(boolean enabled) {
	}

	public void paintJointLimits(boolean reducedModeActive, boolean force) {
	}

	public void hideTargetPositions() {
	}

	public void setPositionsValues(JointPositionVector positions) {
	}

	public void paintJointText(JointPositionVector positions, boolean reducedModeActive) {
	}
}
