// Stand-in for the host application's SafetyLock: the lock of the safety settings, whose SafetyLockListeners hear
// each lock and unlock.
package com.ur.safety.security;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

@Singleton
public class SafetyLock {

	private final List<SafetyLockListener> listeners = new CopyOnWriteArrayList<>();
	private boolean locked = true;

	public boolean isLocked() {
		return locked;
	}

	public void addSafetyLockListener(SafetyLockListener listener) {
		listeners.add(listener);
	}

	public void lock() {
		locked = true;
		listeners.forEach(SafetyLockListener::doLock);
	}

	public void unlock() {
		locked = false;
		listeners.forEach(SafetyLockListener::doUnlock);
	}

	public interface SafetyLockListener {

		void doLock();

		void doUnlock();
	}
}
