// Stand-in for the host application's SwingWidgetFactory: only what the G5 bundle uses.
package com.ur.swing;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class SwingWidgetFactory {

	/**
	 * Paints a selected header toggle button in the application header colour.
	 */
	public static class ToggleButtonLookAndFeelUI extends BasicToggleButtonUI {

		private Color applicationHeaderColor;

		public ToggleButtonLookAndFeelUI(Action action, Color fontColor) {
			this.applicationHeaderColor = fontColor;
		}

		public void setApplicationHeaderColor(Color color) {
			this.applicationHeaderColor = color;
		}

		public Color getApplicationHeaderColor() {
			return applicationHeaderColor;
		}

		@Override
		protected void paintButtonPressed(Graphics g, AbstractButton button) {
			g.setColor(applicationHeaderColor);
			g.fillRect(0, 0, button.getWidth(), button.getHeight());
		}
	}
}
