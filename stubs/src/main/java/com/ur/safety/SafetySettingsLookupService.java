// Stand-in for the host application's SafetySettingsLookupService: the safety setup's components, one of each type, and whether the settings differ from the controller's.
package com.ur.safety;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

@Singleton
public class SafetySettingsLookupService {

	private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();
	private boolean differentFromController;

	public <T> T getSafetyComponent(Class<T> type) {
		return type.cast(components.computeIfAbsent(type, SafetySettingsLookupService::create));
	}

	private static Object create(Class<?> type) {
		try {
			return type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No safety component " + type.getName(), e);
		}
	}

	/**
	 * Whether the safety settings differ from the ones the controller runs with.
	 */
	public boolean isDifferentFromController() {
		return differentFromController;
	}

	public void setDifferentFromController(boolean differentFromController) {
		this.differentFromController = differentFromController;
	}

	public Caretaker getCaretaker() {
		return null;
	}
}
