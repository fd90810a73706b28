// Stand-in for the host application's ViewContext: only what the G5 bundle uses.
package com.ur.swing;

import com.ur.swing.help.HelpIdAssignerExt;

import javax.swing.JComponent;

public class ViewContext {

	public <T> T getTextResource(Class<T> textResourceType) {
		return null;
	}

	public WidgetFactory createWidgetFactory() {
		return null;
	}

	public FormBuilder createFormBuilder() {
		return null;
	}

	public ToolBarBuilder createToolBarBuilder(JComponent toolBar) {
		return null;
	}

	public URFontFactory getFontFactory() {
		return null;
	}

	public HelpIdAssignerExt getHelpIdAssigner() {
		return null;
	}
}
