// Stand-in for the host application's KeyboardPanel: an on-screen keyboard whose keys type into the text component.
package com.ur.swing.text;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

public class KeyboardPanel extends JPanel {

	private static final String[] ROWS = {"1234567890-=", "qwertyuiop()", "asdfghjkl:;\"", "zxcvbnm,._/#"};

	private final JTextComponent textComponent;
	private final JToggleButton shift = new JToggleButton("Shift");

	public KeyboardPanel(JTextComponent textComponent) {
		this.textComponent = textComponent;
		setLayout(new GridLayout(ROWS.length + 1, 1));
		for (String row : ROWS) {
			JPanel keys = new JPanel(new GridLayout(1, row.length()));
			for (char key : row.toCharArray()) {
				keys.add(key(new JButton(String.valueOf(key)), () -> type(shift.isSelected() ? Character.toUpperCase(key) : key)));
			}
			add(keys);
		}
		JPanel lastRow = new JPanel(new GridLayout(1, 4));
		lastRow.add(key(shift, () -> { }));
		lastRow.add(key(new JButton("Space"), () -> type(' ')));
		lastRow.add(key(new JButton("Backspace"), () -> textComponent.getActionMap().get(DefaultEditorKit.deletePrevCharAction)
				.actionPerformed(new ActionEvent(textComponent, ActionEvent.ACTION_PERFORMED, null))));
		lastRow.add(key(new JButton("Enter"), () -> type('\n')));
		add(lastRow);
	}

	/**
	 * A key does not take the focus, so the text component keeps its caret.
	 */
	private static AbstractButton key(AbstractButton button, Runnable press) {
		button.setFocusable(false);
		button.setPreferredSize(new Dimension(52, 36));
		button.addActionListener(event -> press.run());
		return button;
	}

	private void type(char character) {
		textComponent.replaceSelection(String.valueOf(character));
	}
}
