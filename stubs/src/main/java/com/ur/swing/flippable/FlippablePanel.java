// Stand-in for the host application's FlippablePanel: a card layout of CardPanels, keyed by card class, with a card stack.
package com.ur.swing.flippable;

import com.ur.swing.CardChangedListener;
import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import com.ur.swing.PaneSwitchSupport;

import java.awt.CardLayout;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class FlippablePanel extends JPanel implements FlipManager {

	private final CardLayout cardLayout = new CardLayout();
	private final Map<Class<? extends CardPanel>, CardPanel> cards = new LinkedHashMap<>();
	private final PaneSwitchSupport switchSupport = new PaneSwitchSupport();
	private final List<CardChangedListener> cardChangedListeners = new CopyOnWriteArrayList<>();
	private CardPanel cardParent;

	public FlippablePanel() {
		setLayout(cardLayout);
	}

	/**
	 * The card that holds this panel; it goes back when this panel has no card to go back to.
	 */
	public void setCardParent(CardPanel cardParent) {
		this.cardParent = cardParent;
	}

	@Override
	public void addCardPanel(CardPanel cardPanel) {
		addCardPanel(cardPanel.getClass(), cardPanel);
	}

	public void addCardPanel(Class<? extends CardPanel> cardType, CardPanel cardPanel) {
		cards.put(cardType, cardPanel);
		cardPanel.setFlipManager(this);
		add(cardPanel, cardType.getName());
	}

	/**
	 * The card added under the given class.
	 */
	protected CardPanel findCard(Class<? extends CardPanel> cardType) {
		return cards.get(cardType);
	}

	@Override
	public void switchTo(Class<? extends CardPanel> cardType) {
		switchTo(cardType, null);
	}

	public void switchTo(Class<? extends CardPanel> cardType, Object argument) {
		CardPanel next = findCard(cardType);
		if (next == null) {
			System.err.println("No card " + cardType.getName() + " to switch to");
			return;
		}
		show(next, argument);
	}

	private void show(CardPanel next, Object argument) {
		CardPanel current = getCurrentCard();
		if (current != null && current != next && current.isExitVetoed()) {
			return;
		}
		if (current != null) {
			current.exit();
		}
		switchSupport.setCurrentCard(next);
		cardLayout.show(this, keyOf(next));
		next.enter(argument);
		cardChangedListeners.forEach(listener -> listener.cardSelected(next.getClass()));
	}

	private String keyOf(CardPanel card) {
		return cards.entrySet().stream().filter(entry -> entry.getValue() == card).findFirst().get().getKey().getName();
	}

	/**
	 * The current card goes on the stack before the switch, so the card change listeners see it there.
	 */
	@Override
	public void stackCurrentCardAndSwitchTo(Class<? extends CardPanel> cardType) {
		stackCurrentCardAndSwitchTo(cardType, null);
	}

	/**
	 * Stacks the current card and shows the next one, entered with the argument.
	 */
	public void stackCurrentCardAndSwitchTo(Class<? extends CardPanel> cardType, Object argument) {
		CardPanel current = getCurrentCard();
		CardPanel next = findCard(cardType);
		if (current != null && next != null && next != current && !current.isExitVetoed()) {
			switchSupport.push(current);
		}
		switchTo(cardType, argument);
	}

	@Override
	public void navigateBack() {
		if (!switchSupport.isCardStackEmpty()) {
			show(switchSupport.pop(), null);
		} else if (cardParent != null) {
			cardParent.navigateBack();
		}
	}

	public void enterActiveChild(Object argument) {
		if (getCurrentCard() != null) {
			getCurrentCard().enter(argument);
		}
	}

	public void exitActiveChild() {
		if (getCurrentCard() != null) {
			getCurrentCard().exit();
		}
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
		cardChangedListeners.add(listener);
	}
}
