// Stand-in for the host application's CardPanel: only what the G5 bundle uses.
package com.ur.swing;

import javax.swing.JPanel;

public class CardPanel extends JPanel {

	protected FlipManager flipManager;

	public void setFlipManager(FlipManager flipManager) {
		this.flipManager = flipManager;
	}

	public void enter(Object argument) {
	}

	public Object exit() {
		return null;
	}

	public void navigateBack() {
	}

	public void addVetoOnExitWhen(ExitVetoCondition condition) {
	}
}
