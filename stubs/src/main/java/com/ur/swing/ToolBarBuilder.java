// Stand-in for the host application's ToolBarBuilder: only what the G5 bundle uses.
package com.ur.swing;

import javax.swing.JComponent;

public class ToolBarBuilder {

	public ToolBarBuilder addSection(JComponent section) {
		return this;
	}
}
