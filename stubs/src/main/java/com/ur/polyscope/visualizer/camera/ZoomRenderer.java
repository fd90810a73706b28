// Stand-in for the host application's ZoomRenderer: only what the G5 bundle uses.
package com.ur.polyscope.visualizer.camera;

import com.ur.move.MoveTabRobotModel;
import com.ur.polyscope.visualizer.j3dcomponent.J3DComponent;

import java.awt.Component;

public class ZoomRenderer implements J3DComponent {

	public ZoomRenderer(Component component, MoveTabRobotModel robotModel) {
	}
}
