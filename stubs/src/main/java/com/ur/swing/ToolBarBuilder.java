// Stand-in for the host application's tool bar builder (what ViewContext.createToolBarBuilder returns): sections side by side.
package com.ur.swing;

import java.awt.GridLayout;

import javax.swing.JComponent;

public class ToolBarBuilder {

	private final JComponent toolBar;

	public ToolBarBuilder(JComponent toolBar) {
		this.toolBar = toolBar;
		toolBar.setLayout(new GridLayout(1, 0));
	}

	public ToolBarBuilder addSection(JComponent section) {
		toolBar.add(section);
		return this;
	}
}
