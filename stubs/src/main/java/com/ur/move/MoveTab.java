// Stand-in for the host application's MoveTab: the move card, with a button for the move-to action of safe home.
package com.ur.move;

import com.ur.swing.HostCard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.inject.Inject;
import javax.swing.JButton;
import javax.swing.JPanel;

public class MoveTab extends HostCard {

	@Inject
	public MoveTab(SafeHomeMoveToAction safeHomeMoveToAction) {
		JPanel moveFooter = new JPanel(new FlowLayout(FlowLayout.LEFT));
		moveFooter.add(new JButton(safeHomeMoveToAction));
		add(moveFooter, BorderLayout.SOUTH);
	}
}
