// Stand-in for the host application's RobotCanvas3D: only what the G5 bundle uses.
package com.ur.polyscope.visualizer;

import com.ur.polyscope.visualizer.j3dcomponent.J3DComponent;

import java.awt.Component;

public class RobotCanvas3D {

	public boolean isActualCanvas() {
		return false;
	}

	public Component getComponent() {
		return null;
	}

	public void addJ3DComponent(J3DComponent component) {
	}
}
