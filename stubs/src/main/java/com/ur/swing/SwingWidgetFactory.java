// Stand-in for the host application's SwingWidgetFactory: only what the G5 bundle uses.
package com.ur.swing;

public class SwingWidgetFactory {

	public static class ToggleButtonLookAndFeelUI {
	}
}
