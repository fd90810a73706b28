// Stand-in for the host application's FlipManager: only what the G5 bundle uses.
package com.ur.swing;

public interface FlipManager {

	PaneSwitchSupport getSwitchSupport();

	CardPanel getCurrentCard();

	void switchTo(Class<? extends CardPanel> cardType);

	void stackCurrentCardAndSwitchTo(Class<? extends CardPanel> cardType);

	void navigateBack();

	void addCardPanel(CardPanel cardPanel);
}
