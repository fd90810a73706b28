// Stand-in for the host application's WidgetFactory: only what the G5 bundle uses.
package com.ur.swing;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class WidgetFactory {

	public JButton createButton(Action action) {
		return null;
	}

	public JToggleButton createToggleButton(Action action) {
		return null;
	}

	public JMenuItem createMenuButton(Action action) {
		return null;
	}

	public AbstractButton createButtonFunction(AbstractButton button) {
		return null;
	}

	public void createHiddenPress(AbstractButton button, Action hiddenAction) {
	}

	public JLabel createLabel(String text) {
		return null;
	}

	public JCheckBox createCheckBox(String text) {
		return null;
	}

	public JComponent createTitleValuePair(String title, JComponent value) {
		return null;
	}

	public JComponent createSeparator(Color color) {
		return null;
	}

	public JPanel createWarningMessagePanel(String message) {
		return null;
	}
}
