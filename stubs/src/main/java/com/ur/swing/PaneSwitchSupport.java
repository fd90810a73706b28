// Stand-in for the host application's PaneSwitchSupport: only what the G5 bundle uses.
package com.ur.swing;

public class PaneSwitchSupport {

	private CardPanel currentCard;

	public boolean isCardStackEmpty() {
		return true;
	}

	public boolean isAllCardStacksEmpty() {
		return true;
	}

	public CardPanel getCurrentCard() {
		return currentCard;
	}

	public void setCurrentCard(CardPanel currentCard) {
		this.currentCard = currentCard;
	}
}
