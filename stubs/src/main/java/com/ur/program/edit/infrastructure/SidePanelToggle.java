// Stand-in for the host application's SidePanelToggle: a tab at the left or right edge of the component it is painted
// on, with an arrow the way its side panel goes when the tab is clicked.
package com.ur.program.edit.infrastructure;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class SidePanelToggle {

	private static final int WIDTH = 18;
	private static final int HEIGHT = 56;

	private final JComponent sidePanel;
	private final boolean left;
	private Component paintedOn;

	public SidePanelToggle(JComponent sidePanel, boolean left) {
		this.sidePanel = sidePanel;
		this.left = left;
	}

	public void paintToggleIcon(Component component, Graphics g) {
		paintedOn = component;
		Rectangle bounds = iconBounds(component);
		g.setColor(Color.DARK_GRAY);
		g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
		boolean pointsLeft = left == sidePanel.isVisible();
		int tipX = pointsLeft ? bounds.x + 4 : bounds.x + bounds.width - 4;
		int baseX = pointsLeft ? bounds.x + bounds.width - 4 : bounds.x + 4;
		int middleY = bounds.y + bounds.height / 2;
		g.setColor(Color.WHITE);
		g.fillPolygon(new int[] {tipX, baseX, baseX}, new int[] {middleY, middleY - 7, middleY + 7}, 3);
	}

	/**
	 * Whether the event's point lies on the icon where it was painted last.
	 */
	boolean isHit(MouseEvent e) {
		if (paintedOn == null) {
			return false;
		}
		Point point = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), paintedOn);
		return iconBounds(paintedOn).contains(point);
	}

	void toggle() {
		sidePanel.setVisible(!sidePanel.isVisible());
		sidePanel.getParent().revalidate();
		paintedOn.repaint();
	}

	private Rectangle iconBounds(Component component) {
		return new Rectangle(left ? 0 : component.getWidth() - WIDTH, (component.getHeight() - HEIGHT) / 2, WIDTH, HEIGHT);
	}
}
