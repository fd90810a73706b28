// Stand-in for the host application's own cards, which are not rebuilt: a plain card that says which card it is.
package com.ur.swing;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class HostCard extends CardPanel {

	public HostCard() {
		this(null);
	}

	public HostCard(String title) {
		setLayout(new BorderLayout());
		add(new JLabel(title == null ? getClass().getSimpleName() : title, SwingConstants.CENTER), BorderLayout.CENTER);
	}
}
