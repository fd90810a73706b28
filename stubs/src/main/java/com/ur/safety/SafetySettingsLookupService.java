// Stand-in for the host application's SafetySettingsLookupService: only what the G5 bundle uses.
package com.ur.safety;

public class SafetySettingsLookupService {

	public <T> T getSafetyComponent(Class<T> type) {
		return null;
	}

	public Caretaker getCaretaker() {
		return null;
	}
}
