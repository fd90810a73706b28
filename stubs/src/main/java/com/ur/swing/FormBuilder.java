// Stand-in for the host application's FormBuilder: only what the G5 bundle uses.
package com.ur.swing;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class FormBuilder {

	public FormBuilder description(String text, PanelConstraints... constraints) {
		return this;
	}

	public FormBuilder component(JComponent component, PanelConstraints... constraints) {
		return this;
	}

	public FormBuilder end() {
		return this;
	}

	public FormBuilder end(int columns) {
		return this;
	}

	public JPanel getPanel() {
		return null;
	}

	public enum PanelConstraints {
		INDENT, SPAN_2_COLUMNS, SPAN_3_COLUMNS, SPAN_3_ROWS;
	}
}
