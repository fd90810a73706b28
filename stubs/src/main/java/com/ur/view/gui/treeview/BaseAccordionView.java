// Stand-in for the host application's BaseAccordionView: only what the G5 bundle uses.
package com.ur.view.gui.treeview;

public interface BaseAccordionView {

	public interface ComponentRelation {
	}
}
