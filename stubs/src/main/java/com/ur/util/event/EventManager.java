// Stand-in for the host application's EventManager: listeners kept per listener type, and events fired to them.
package com.ur.util.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

@Singleton
public class EventManager {

	private final Map<Class<?>, List<Object>> listeners = new ConcurrentHashMap<>();

	public <T> Subscription addStrongListener(Class<T> listenerType, T listener) {
		List<Object> ofType = listeners.computeIfAbsent(listenerType, type -> new CopyOnWriteArrayList<>());
		ofType.add(listener);
		return () -> ofType.remove(listener);
	}

	public <T> void fireEvent(Class<T> listenerType, NotificationStrategy<T> strategy) {
		listeners.getOrDefault(listenerType, List.of()).forEach(listener -> strategy.notify(listenerType.cast(listener)));
	}
}
