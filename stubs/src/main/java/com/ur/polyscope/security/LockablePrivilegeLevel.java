// Stand-in for the host application's LockablePrivilegeLevel: only what the G5 bundle uses.
package com.ur.polyscope.security;

public enum LockablePrivilegeLevel {
	ALLOWED, LOCKED;
}
