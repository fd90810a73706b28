// Stand-in for the host application's G5SafetyCardPanel: the safety card, which shows the safety pages' ErrorablePanel.
package com.ur.safety;

import com.ur.swing.CardPanel;

import java.awt.BorderLayout;

import javax.inject.Inject;

public class G5SafetyCardPanel extends CardPanel {

	@Inject
	public G5SafetyCardPanel(ErrorablePanel errorablePanel) {
		setLayout(new BorderLayout());
		add(errorablePanel, BorderLayout.CENTER);
	}
}
