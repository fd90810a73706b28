// Stand-in for the host application's ViewContext: the widget, form and tool bar builders, fonts and texts of the views.
package com.ur.swing;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.ur.i18n.HostTexts;
import com.ur.swing.help.HelpIdAssignerExt;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.JComponent;

@Singleton
public class ViewContext {

	private final Injector injector;
	private final URFontFactory fontFactory;

	@Inject
	public ViewContext(Injector injector, URFontFactory fontFactory) {
		this.injector = injector;
		this.fontFactory = fontFactory;
	}

	/**
	 * A text resource that the container binds (the bundle's own), else the host's.
	 */
	public <T> T getTextResource(Class<T> textResourceType) {
		if (injector.getExistingBinding(Key.get(textResourceType)) != null) {
			return injector.getInstance(textResourceType);
		}
		return HostTexts.create(textResourceType);
	}

	public WidgetFactory createWidgetFactory() {
		return new WidgetFactory();
	}

	public FormBuilder createFormBuilder() {
		return new FormBuilder();
	}

	public ToolBarBuilder createToolBarBuilder(JComponent toolBar) {
		return new ToolBarBuilder(toolBar);
	}

	public URFontFactory getFontFactory() {
		return fontFactory;
	}

	public HelpIdAssignerExt getHelpIdAssigner() {
		return new HelpIdAssignerExt();
	}
}
