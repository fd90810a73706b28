// Stand-in for the host application's PasswordManager: only what the G5 bundle uses.
package com.ur.polyscope.security;

public class PasswordManager {

	public enum Lock {
		GENERAL, HARDCODED;
	}

	public boolean isPasswordDefined(Lock lock) {
		return false;
	}

	public boolean isLocked(Lock lock) {
		return false;
	}
}
