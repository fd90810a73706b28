// Stand-in for the host application's CardChangedListener: only what the G5 bundle uses.
package com.ur.swing;

public interface CardChangedListener {

	void cardSelected(Class<? extends CardPanel> cardType);
}
