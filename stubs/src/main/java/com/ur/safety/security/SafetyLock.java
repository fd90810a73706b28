// Stand-in for the host application's SafetyLock: only what the G5 bundle uses.
package com.ur.safety.security;

public class SafetyLock {

	public boolean isLocked() {
		return false;
	}

	public void addSafetyLockListener(SafetyLockListener listener) {
	}

	public interface SafetyLockListener {

		void doLock();

		void doUnlock();
	}
}
