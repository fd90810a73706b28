// Stand-in for the host application's G5SmoothTransitionPanel: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation.smoothtransition;

public enum G5SmoothTransitionPanel {
	SHOW_SMOOTH_TRANSITION_ACTION;
}
