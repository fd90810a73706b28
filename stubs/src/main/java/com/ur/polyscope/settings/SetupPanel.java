// Stand-in for the host application's SetupPanel: only what the G5 bundle uses.
package com.ur.polyscope.settings;

public enum SetupPanel {
	RUN_SCREEN_SETUP;
}
