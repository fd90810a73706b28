// Stand-in for the host application's ShowingToolTipListener: only what the G5 bundle uses.
package com.ur.polyscope.program.control;

public interface ShowingToolTipListener {

	void toolTipShown();
}
