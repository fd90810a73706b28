// Stand-in for the host application's SafetyIsDifferentFromController: only what the G5 bundle uses.
package com.ur.safety.monitor;

import com.ur.safety.SafetySettingsLookupService;
import com.ur.safety.SafetyTextResource;
import com.ur.swing.ExitVetoCondition;

public class SafetyIsDifferentFromController implements ExitVetoCondition {

	public SafetyIsDifferentFromController(SafetySettingsLookupService safetyProvider, SafetyTextResource textResource) {
	}
}
