// Stand-in for the host application's ActionPanelDefinition: a panel and the title of the action that shows it.
package com.ur.swing.platform;

import com.ur.swing.CardPanel;

public class ActionPanelDefinition {

	private final String title;
	private final CardPanel cardPanel;

	public ActionPanelDefinition(String title, CardPanel cardPanel) {
		this.title = title;
		this.cardPanel = cardPanel;
	}

	public String getTitle() {
		return title;
	}

	public CardPanel getCardPanel() {
		return cardPanel;
	}
}
