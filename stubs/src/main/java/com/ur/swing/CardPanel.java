// Stand-in for the host application's CardPanel: only what the G5 bundle uses.
package com.ur.swing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class CardPanel extends JPanel {

	protected FlipManager flipManager;
	private final List<ExitVetoCondition> exitVetoConditions = new CopyOnWriteArrayList<>();

	public void setFlipManager(FlipManager flipManager) {
		this.flipManager = flipManager;
	}

	public void enter(Object argument) {
	}

	public Object exit() {
		return null;
	}

	/**
	 * Goes back in the flip manager that shows this card.
	 */
	public void navigateBack() {
		if (flipManager != null) {
			flipManager.navigateBack();
		}
	}

	public void addVetoOnExitWhen(ExitVetoCondition condition) {
		exitVetoConditions.add(condition);
	}

	/**
	 * Whether one of the card's veto conditions forbids leaving it now.
	 */
	public boolean isExitVetoed() {
		return exitVetoConditions.stream().anyMatch(ExitVetoCondition::vetoesExit);
	}
}
