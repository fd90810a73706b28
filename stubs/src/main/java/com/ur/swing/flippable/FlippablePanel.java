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

	public FlippablePanel() {
		setLayout(cardLayout);
	}

	public void setCardParent(CardPanel cardParent) {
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
	 * The card added under the given class, else the first card that is one of that class.
	 */
	protected CardPanel findCard(Class<? extends CardPanel> cardType) {
		CardPanel card = cards.get(cardType);
		if (card != null) {
			return card;
		}
		return cards.values().stream().filter(cardType::isInstance).findFirst().orElse(null);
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
		CardPanel current = getCurrentCard();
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

	@Override
	public void stackCurrentCardAndSwitchTo(Class<? extends CardPanel> cardType) {
		CardPanel current = getCurrentCard();
		switchTo(cardType);
		if (current != null && getCurrentCard() != current) {
			switchSupport.push(current);
		}
	}

	@Override
	public void navigateBack() {
		if (!switchSupport.isCardStackEmpty()) {
			switchTo(switchSupport.pop().getClass());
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
