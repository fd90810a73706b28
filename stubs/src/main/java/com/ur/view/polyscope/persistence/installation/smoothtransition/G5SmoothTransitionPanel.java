// Stand-in for the host application's G5SmoothTransitionPanel: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation.smoothtransition;

import com.ur.swing.HostCard;

public class G5SmoothTransitionPanel extends HostCard {
	public static final String SHOW_SMOOTH_TRANSITION_ACTION = "SHOW_SMOOTH_TRANSITION_ACTION";
}
