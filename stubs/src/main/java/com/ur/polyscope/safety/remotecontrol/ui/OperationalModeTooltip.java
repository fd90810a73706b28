// Stand-in for the host application's OperationalModeTooltip: only what the G5 bundle uses.
package com.ur.polyscope.safety.remotecontrol.ui;

public interface OperationalModeTooltip {

	void showTooltip(String message);
}
