// Stand-in for the host application's EventNotificationService: only what the G5 bundle uses.
package com.ur.util.event;

public class EventNotificationService {

	public static <T> void register(Object owner, Class<T> listenerType, T listener) {
	}

	public static void unregister(Object owner, Class<?> listenerType) {
	}

	public static <T> void notify(Class<T> listenerType, NotificationStrategy<T> strategy) {
	}
}
