// Stand-in for the host application's ShowPlayToolTipFilter: only what the G5 bundle uses.
package com.ur.program.control;

public class ShowPlayToolTipFilter {

	public boolean shouldShow() {
		return false;
	}
}
