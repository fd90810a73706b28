// Stand-in for the host application's SidePanelToggle: only what the G5 bundle uses.
package com.ur.program.edit.infrastructure;

import java.awt.Component;
import java.awt.Graphics;

public class SidePanelToggle {

	public void paintToggleIcon(Component component, Graphics g) {
	}
}
