// Stand-in for the host application's WidgetFactory: plain Swing widgets for the bundle's views.
package com.ur.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class WidgetFactory {

	/**
	 * How long a button must be held down for its hidden action to run.
	 */
	public static final long HIDDEN_PRESS_MILLIS = 1500;

	public JButton createButton(Action action) {
		return new JButton(action);
	}

	/**
	 * A toggle button with its text under its icon, as the header shows them.
	 */
	public JToggleButton createToggleButton(Action action) {
		JToggleButton button = new JToggleButton(action);
		button.setUI(new SwingWidgetFactory.ToggleButtonLookAndFeelUI(action, Color.WHITE));
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		button.setMargin(new Insets(0, 0, 0, 0));
		return button;
	}

	public JMenuItem createMenuButton(Action action) {
		return new JMenuItem(action);
	}

	public AbstractButton createButtonFunction(AbstractButton button) {
		return button;
	}

	/**
	 * A press held for HIDDEN_PRESS_MILLIS runs the hidden action instead of the button's own.
	 */
	public void createHiddenPress(AbstractButton button, Action hiddenAction) {
		button.addMouseListener(new MouseAdapter() {
			private long pressedAt;

			@Override
			public void mousePressed(MouseEvent e) {
				pressedAt = e.getWhen();
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if (e.getWhen() - pressedAt >= HIDDEN_PRESS_MILLIS) {
					hiddenAction.actionPerformed(null);
				}
			}
		});
	}

	public JLabel createLabel(String text) {
		return new JLabel(text);
	}

	public JCheckBox createCheckBox(String text) {
		return new JCheckBox(text);
	}

	public JComponent createTitleValuePair(String title, JComponent value) {
		JPanel pair = new JPanel(new BorderLayout(5, 0));
		pair.add(new JLabel(title), BorderLayout.WEST);
		pair.add(value, BorderLayout.CENTER);
		return pair;
	}

	public JComponent createSeparator(Color color) {
		JSeparator separator = new JSeparator();
		separator.setForeground(color);
		return separator;
	}

	public JPanel createWarningMessagePanel(String message) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JLabel(message, UIManager.getIcon("OptionPane.warningIcon"), JLabel.LEFT), BorderLayout.CENTER);
		return panel;
	}
}
