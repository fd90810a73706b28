// Stand-in for the host application's G5MiscSetupPanel: only what the G5 bundle uses.
package com.ur.safety.misc;

import com.ur.safety.util.infrastructure.ActivatablePanel;

public class G5MiscSetupPanel extends ActivatablePanel {

	public static final String SHOW_HARDWARE_SCREEN_ACTION = "SHOW_HARDWARE_SCREEN_ACTION";
}
