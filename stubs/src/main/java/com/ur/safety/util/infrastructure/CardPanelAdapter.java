// Stand-in for the host application's CardPanelAdapter: only what the G5 bundle uses.
package com.ur.safety.util.infrastructure;

import com.ur.swing.CardPanel;

public class CardPanelAdapter<T extends ActivatablePanel> extends CardPanel {

}
