// Stand-in for the host application's RobotCanvas3D. The 3-D renderer is not rebuilt: the canvas is a plain panel that
// shows the components drawn on it that are Swing components.
package com.ur.polyscope.visualizer;

import com.ur.polyscope.visualizer.j3dcomponent.J3DComponent;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class RobotCanvas3D {

	private final JPanel component = new JPanel(new BorderLayout());

	public RobotCanvas3D(String canvasName) {
		component.setName(canvasName);
		component.add(new JLabel(canvasName, SwingConstants.CENTER), BorderLayout.CENTER);
	}

	public boolean isActualCanvas() {
		return false;
	}

	public Component getComponent() {
		return component;
	}

	public void addJ3DComponent(J3DComponent j3dComponent) {
		if (j3dComponent instanceof Component) {
			component.add((Component) j3dComponent, BorderLayout.SOUTH);
		}
	}
}
