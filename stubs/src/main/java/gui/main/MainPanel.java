// Stand-in for the host application's MainPanel: the main window's cards, made by the container on first use.
package gui.main;

import com.google.inject.Injector;
import com.ur.swing.CardPanel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MainPanel extends MainView {

	private final Injector injector;
	private final Set<CardPanelContribution> contributions;
	private final Map<Class<? extends CardPanel>, Class<? extends CardPanel>> replacements = new HashMap<>();

	@Inject
	public MainPanel(Set<CardPanelContribution> contributions, Injector injector) {
		this.injector = injector;
		this.contributions = contributions;
		contributions.forEach(contribution -> replacements.putAll(contribution.getMappedContributions()));
	}

	/**
	 * Makes every contributed card; the first one, which the card layout shows, is the current card.
	 */
	public void addContributedCards() {
		contributions.forEach(contribution -> contribution.getCardPanelContributions().forEach(this::findCard));
		getSwitchSupport().setCurrentCard((CardPanel) getComponent(0));
	}

	/**
	 * A card that is not made yet is made by the container, as its replacement class if it has one.
	 */
	@Override
	protected CardPanel findCard(Class<? extends CardPanel> cardType) {
		CardPanel card = super.findCard(cardType);
		if (card == null) {
			card = injector.getInstance(replacements.getOrDefault(cardType, cardType));
			addCardPanel(cardType, card);
		}
		return card;
	}

	public boolean isOneOfCardsActive(List<Class<?>> cardTypes) {
		return cardTypes.stream().anyMatch(type -> type.isInstance(getCurrentCard()));
	}

	public void resetAll() {
		getSwitchSupport().clear();
	}

	public interface CardPanelContribution {

		List<Class<? extends CardPanel>> getCardPanelContributions();

		Map<Class<? extends CardPanel>, Class<? extends CardPanel>> getMappedContributions();
	}
}
