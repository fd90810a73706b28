// Stand-in for the host application's G5SidePanels: only what the G5 bundle uses.
package com.ur.program.edit.infrastructure;

import java.awt.event.MouseEvent;

public class G5SidePanels {

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public SidePanelToggle getLeftToggle() {
		return null;
	}

	public SidePanelToggle getRightToggle() {
		return null;
	}
}
