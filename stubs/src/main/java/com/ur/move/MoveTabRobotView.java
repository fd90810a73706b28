// Stand-in for the host application's MoveTabRobotView: the robot's (plain, not 3-D) canvas.
package com.ur.move;

import com.ur.monitor.RobotState;
import com.ur.polyscope.controllerinterface.ControllerInterface;
import com.ur.polyscope.visualizer.ElementsVisualizer;
import com.ur.polyscope.visualizer.RobotCanvas3D;
import com.ur.polyscope.visualizer.RobotCanvas3DFactory;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class MoveTabRobotView extends JPanel {

	private final RobotCanvas3D robotCanvas3D;


	public MoveTabRobotView(ElementsVisualizer.ElementsVisualizerAggregator elementsVisualizerAggregator,
			MoveTabRobotModel robotModel, RobotCanvas3DFactory robotCanvas3DFactory, boolean showTargetRobot,
			ControllerInterface controllerInterface, String canvasName) {
		super(new BorderLayout());
		robotCanvas3D = new RobotCanvas3D(canvasName);
		add(robotCanvas3D.getComponent(), BorderLayout.CENTER);
	}

	public RobotCanvas3D getRobotCanvas3D() {
		return robotCanvas3D;
	}

	public void updateRobotState(RobotState robotState) {
	}

	public void enter() {
	}

	public void exit() {
	}
}
