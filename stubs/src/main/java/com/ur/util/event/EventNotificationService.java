// Stand-in for the host application's EventNotificationService: listeners registered per owner and type, and notified.
package com.ur.util.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventNotificationService {

	private static final Map<Class<?>, Map<Object, CopyOnWriteArrayList<Object>>> LISTENERS = new ConcurrentHashMap<>();

	/**
	 * An owner may register several listeners of a type; they are notified in the order registered, and a listener
	 * registered again is kept once.
	 */
	public static <T> void register(Object owner, Class<T> listenerType, T listener) {
		LISTENERS.computeIfAbsent(listenerType, type -> new ConcurrentHashMap<>())
				.computeIfAbsent(owner, key -> new CopyOnWriteArrayList<>()).addIfAbsent(listener);
	}

	public static void unregister(Object owner, Class<?> listenerType) {
		LISTENERS.getOrDefault(listenerType, new ConcurrentHashMap<>()).remove(owner);
	}

	public static <T> void notify(Class<T> listenerType, NotificationStrategy<T> strategy) {
		LISTENERS.getOrDefault(listenerType, Map.of()).values().stream().flatMap(List::stream)
				.forEach(listener -> strategy.notify(listenerType.cast(listener)));
	}
}
