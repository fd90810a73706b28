// Stand-in for the host application's SwingWidgetFactory: only what the G5 bundle uses.
package com.ur.swing;

import java.awt.Color;

import javax.swing.Action;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class SwingWidgetFactory {

	public static class ToggleButtonLookAndFeelUI extends BasicToggleButtonUI {

		public ToggleButtonLookAndFeelUI(Action action, Color fontColor) {
		}

		public void setApplicationHeaderColor(Color color) {
		}
	}
}
