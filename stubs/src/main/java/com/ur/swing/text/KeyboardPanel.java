// Stand-in for the host application's KeyboardPanel: only what the G5 bundle uses.
package com.ur.swing.text;

import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

public class KeyboardPanel extends JPanel {

	public KeyboardPanel(JTextComponent textComponent) {
	}
}
