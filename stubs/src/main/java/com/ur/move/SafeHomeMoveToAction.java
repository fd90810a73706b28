// Stand-in for the host application's SafeHomeMoveToAction: only what the G5 bundle uses.
package com.ur.move;

import com.ur.monitor.model.JointPositionVector;

import javax.swing.Icon;

public class SafeHomeMoveToAction {

	public SafeHomeMoveToAction(String name, Icon icon, JointPositionVector position) {
	}
}
