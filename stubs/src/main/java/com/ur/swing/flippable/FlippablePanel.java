// Stand-in for the host application's FlippablePanel: only what the G5 bundle uses.
package com.ur.swing.flippable;

import com.ur.swing.CardChangedListener;
import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import com.ur.swing.PaneSwitchSupport;

import javax.swing.JPanel;

public class FlippablePanel extends JPanel implements FlipManager {

	private final PaneSwitchSupport switchSupport = new PaneSwitchSupport();

	public void setCardParent(CardPanel cardParent) {
	}

	@Override
	public void addCardPanel(CardPanel cardPanel) {
	}

	public void addCardPanel(Class<? extends CardPanel> cardType, CardPanel cardPanel) {
	}

	@Override
	public void switchTo(Class<? extends CardPanel> cardType) {
	}

	public void switchTo(Class<? extends CardPanel> cardType, Object argument) {
	}

	@Override
	public void stackCurrentCardAndSwitchTo(Class<? extends CardPanel> cardType) {
	}

	@Override
	public void navigateBack() {
	}

	public void enterActiveChild(Object argument) {
	}

	public void exitActiveChild() {
	}

	@Override
	public PaneSwitchSupport getSwitchSupport() {
		return switchSupport;
	}

	@Override
	public CardPanel getCurrentCard() {
		return switchSupport.getCurrentCard();
	}

	public void addCardChangedListener(CardChangedListener listener) {
	}
}
