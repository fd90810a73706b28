// Stand-in for the host application's NotificationStrategy: only what the G5 bundle uses.
package com.ur.util.event;

public interface NotificationStrategy<T> {

	void notify(T listener);
}
