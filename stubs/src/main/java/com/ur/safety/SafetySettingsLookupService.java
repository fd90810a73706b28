// Stand-in for the host application's SafetySettingsLookupService: the safety setup's components, one of each type.
package com.ur.safety;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

@Singleton
public class SafetySettingsLookupService {

	private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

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

	public Caretaker getCaretaker() {
		return null;
	}
}
