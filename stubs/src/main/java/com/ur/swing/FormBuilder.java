// Stand-in for the host application's FormBuilder: lays descriptions and components out in rows.
package com.ur.swing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FormBuilder {

	private final JPanel panel = new JPanel(new GridBagLayout());
	private int row;
	private int column;
	private int rowHeight = 1;

	public FormBuilder description(String text, PanelConstraints... constraints) {
		return component(new JLabel(text), constraints);
	}

	public FormBuilder component(JComponent component, PanelConstraints... constraints) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = column++;
		gbc.gridy = row;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, Arrays.asList(constraints).contains(PanelConstraints.INDENT) ? 30 : 5, 5, 5);
		if (Arrays.asList(constraints).contains(PanelConstraints.SPAN_2_COLUMNS)) {
			gbc.gridwidth = 2;
		}
		if (Arrays.asList(constraints).contains(PanelConstraints.SPAN_3_COLUMNS)) {
			gbc.gridwidth = 3;
		}
		if (Arrays.asList(constraints).contains(PanelConstraints.SPAN_3_ROWS)) {
			gbc.gridheight = 3;
			rowHeight = Math.max(rowHeight, 3);
		}
		column += gbc.gridwidth - 1;
		panel.add(component, gbc);
		return this;
	}

	/**
	 * Starts the next row, below every row that the ended one spans.
	 */
	public FormBuilder end() {
		row += rowHeight;
		rowHeight = 1;
		column = 0;
		return this;
	}

	public FormBuilder end(int columns) {
		return end();
	}

	public JPanel getPanel() {
		return panel;
	}

	public enum PanelConstraints {
		INDENT, SPAN_2_COLUMNS, SPAN_3_COLUMNS, SPAN_3_ROWS;
	}
}
