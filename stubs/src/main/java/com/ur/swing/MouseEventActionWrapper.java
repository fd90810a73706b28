// Stand-in for the host application's MouseEventActionWrapper: only what the G5 bundle uses.
package com.ur.swing;

import javax.swing.Action;

public class MouseEventActionWrapper {

	public Action getWrappedAction() {
		return null;
	}
}
