// Stand-in for the host application's SafetyIOPanel: only what the G5 bundle uses.
package com.ur.safety.io;

public enum SafetyIOPanel {
	SHOW_SAFETY_IO_ACTION;
}
