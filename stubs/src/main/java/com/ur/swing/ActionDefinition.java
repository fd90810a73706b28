// Stand-in for the host application's ActionDefinition: only what the G5 bundle uses.
package com.ur.swing;

public class ActionDefinition {

	public enum Function {
		APPLICATION_HEADER, POPUP_MENU_ITEM, PRIMARY, SECONDARY, TOOLBAR, TOOLBAR_VIEW_HEADER;
	}
}
