// Stand-in for the host application's SafetyIOPanel: only what the G5 bundle uses.
package com.ur.safety.io;

import com.ur.safety.util.infrastructure.ActivatablePanel;

public class SafetyIOPanel extends ActivatablePanel {

	public static final String SHOW_SAFETY_IO_ACTION = "SHOW_SAFETY_IO_ACTION";
}
