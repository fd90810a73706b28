// Stand-in for the host application's G5SidePanels: the program panel's left and right side panels, each opened and
// closed by a click on its toggle.
package com.ur.program.edit.infrastructure;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;

public class G5SidePanels {

	private final SidePanelToggle leftToggle;
	private final SidePanelToggle rightToggle;

	public G5SidePanels(JComponent leftPanel, JComponent rightPanel) {
		leftToggle = new SidePanelToggle(leftPanel, true);
		rightToggle = new SidePanelToggle(rightPanel, false);
	}

	/**
	 * A click on a toggle's icon opens or closes that toggle's side panel.
	 */
	public void mouseClicked(MouseEvent e) {
		if (leftToggle.isHit(e)) {
			leftToggle.toggle();
		}
		if (rightToggle.isHit(e)) {
			rightToggle.toggle();
		}
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public SidePanelToggle getLeftToggle() {
		return leftToggle;
	}

	public SidePanelToggle getRightToggle() {
		return rightToggle;
	}
}
