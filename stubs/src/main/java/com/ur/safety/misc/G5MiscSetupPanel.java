// Stand-in for the host application's G5MiscSetupPanel: only what the G5 bundle uses.
package com.ur.safety.misc;

public enum G5MiscSetupPanel {
	SHOW_HARDWARE_SCREEN_ACTION;
}
