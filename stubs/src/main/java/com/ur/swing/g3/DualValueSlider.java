// Stand-in for the host application's DualValueSlider: a slider whose thumb shows one value and a bar under its track
// a second one, the indicator value.
package com.ur.swing.g3;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JSlider;

public class DualValueSlider extends JSlider {

	private int indicatorValue;

	public void setIndicatorValue(int indicatorValue) {
		this.indicatorValue = indicatorValue;
		repaint();
	}

	public int getIndicatorValue() {
		return indicatorValue;
	}

	/**
	 * Paints the indicator value as a bar along the bottom edge, from the minimum to that value.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int range = Math.max(1, getMaximum() - getMinimum());
		int length = Math.max(0, Math.min(range, indicatorValue - getMinimum())) * getWidth() / range;
		g.setColor(Color.GREEN.darker());
		g.fillRect(0, getHeight() - 3, length, 3);
	}
}
