// Stand-in for the host application's PaneSwitchSupport: the current card and the stack of cards to go back to.
package com.ur.swing;

import java.util.ArrayDeque;
import java.util.Deque;

public class PaneSwitchSupport {

	private final Deque<CardPanel> cardStack = new ArrayDeque<>();
	private CardPanel currentCard;

	public boolean isCardStackEmpty() {
		return cardStack.isEmpty();
	}

	public boolean isAllCardStacksEmpty() {
		return cardStack.isEmpty();
	}

	public void push(CardPanel card) {
		cardStack.push(card);
	}

	public CardPanel pop() {
		return cardStack.pop();
	}

	public void clear() {
		cardStack.clear();
	}

	public CardPanel getCurrentCard() {
		return currentCard;
	}

	public void setCurrentCard(CardPanel currentCard) {
		this.currentCard = currentCard;
	}
}
