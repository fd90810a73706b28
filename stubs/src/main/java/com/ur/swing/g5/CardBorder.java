// Stand-in for the host application's CardBorder: only what the G5 bundle uses.
package com.ur.swing.g5;

import javax.swing.border.TitledBorder;

public class CardBorder extends TitledBorder {

	public CardBorder(String title) {
		super(title);
	}
}
