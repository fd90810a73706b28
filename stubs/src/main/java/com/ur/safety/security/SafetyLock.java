// Stand-in for the host application's SafetyLock: only what the G5 bundle uses.
package com.ur.safety.security;

public class SafetyLock {

	public static class SafetyLockListener {
	}
}
