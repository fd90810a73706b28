// Stand-in for the host application's ActionPanelDefinition: only what the G5 bundle uses.
package com.ur.swing.platform;

import com.ur.swing.CardPanel;

public class ActionPanelDefinition {

	public CardPanel getCardPanel() {
		return null;
	}
}
