// Stand-in for the host application's EventNotificationService: listeners registered per owner and type, and notified.
package com.ur.util.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventNotificationService {

	private static final Map<Class<?>, Map<Object, Object>> LISTENERS = new ConcurrentHashMap<>();

	public static <T> void register(Object owner, Class<T> listenerType, T listener) {
		LISTENERS.computeIfAbsent(listenerType, type -> new ConcurrentHashMap<>()).put(owner, listener);
	}

	public static void unregister(Object owner, Class<?> listenerType) {
		LISTENERS.getOrDefault(listenerType, Map.of()).remove(owner);
	}

	public static <T> void notify(Class<T> listenerType, NotificationStrategy<T> strategy) {
		LISTENERS.getOrDefault(listenerType, Map.of()).values().forEach(listener -> strategy.notify(listenerType.cast(listener)));
	}
}
