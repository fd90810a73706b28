// Stand-in for the host application's NavigateBackWrapper: only what the G5 bundle uses.
package com.ur.swing.card;

import com.ur.swing.CardPanel;

import javax.swing.JComponent;

public class NavigateBackWrapper {

	public NavigateBackWrapper(CardPanel wrappedCard, JComponent... extraComponents) {
	}
}
