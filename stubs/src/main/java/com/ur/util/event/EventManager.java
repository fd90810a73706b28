// Stand-in for the host application's EventManager: only what the G5 bundle uses.
package com.ur.util.event;

public class EventManager {

	public <T> Subscription addStrongListener(Class<T> listenerType, T listener) {
		return null;
	}

	public <T> void fireEvent(Class<T> listenerType, NotificationStrategy<T> strategy) {
	}
}
