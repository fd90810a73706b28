// Stand-in for the host application's SetupPanel: only what the G5 bundle uses.
package com.ur.polyscope.settings;

import com.ur.swing.HostCard;

public class SetupPanel extends HostCard {

	public static final String RUN_SCREEN_SETUP = "RUN_SCREEN_SETUP";
}
