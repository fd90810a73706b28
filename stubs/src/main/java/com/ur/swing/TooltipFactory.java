// Stand-in for the host application's TooltipFactory: only what the G5 bundle uses.
package com.ur.swing;

import javax.swing.JComponent;

public class TooltipFactory {

	public BindingRegistration showInformationTooltipCloseAnyClick(JComponent component, String message) {
		return null;
	}

	public void showTitledInformationTooltipCloseOnlyOnClick(JComponent component, String title, String message) {
	}
}
