// Stand-in for the host application's MoveTabRobotView: only what the G5 bundle uses.
package com.ur.move;

import com.ur.monitor.RobotState;
import com.ur.polyscope.controllerinterface.ControllerInterface;
import com.ur.polyscope.visualizer.ElementsVisualizer;
import com.ur.polyscope.visualizer.RobotCanvas3D;
import com.ur.polyscope.visualizer.RobotCanvas3DFactory;

import javax.swing.JPanel;

public class MoveTabRobotView extends JPanel {

	public MoveTabRobotView(ElementsVisualizer.ElementsVisualizerAggregator elementsVisualizerAggregator,
			MoveTabRobotModel robotModel, RobotCanvas3DFactory robotCanvas3DFactory, boolean showTargetRobot,
			ControllerInterface controllerInterface, String canvasName) {
	}

	public RobotCanvas3D getRobotCanvas3D() {
		return null;
	}

	public void updateRobotState(RobotState robotState) {
	}

	public void enter() {
	}

	public void exit() {
	}
}
