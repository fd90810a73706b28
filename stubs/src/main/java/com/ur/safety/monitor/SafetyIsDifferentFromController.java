// Stand-in for the host application's SafetyIsDifferentFromController: vetoes leaving while the safety settings differ from the controller's.
package com.ur.safety.monitor;

import com.ur.safety.SafetySettingsLookupService;
import com.ur.safety.SafetyTextResource;
import com.ur.swing.ExitVetoCondition;

public class SafetyIsDifferentFromController implements ExitVetoCondition {

	private final SafetySettingsLookupService safetyProvider;

	public SafetyIsDifferentFromController(SafetySettingsLookupService safetyProvider, SafetyTextResource textResource) {
		this.safetyProvider = safetyProvider;
	}

	@Override
	public boolean vetoesExit() {
		return safetyProvider.isDifferentFromController();
	}
}
