// Stand-in for the host application's PasswordManager: only what the G5 bundle uses.
package com.ur.polyscope.security;

public class PasswordManager {

	public static class Lock {
	}
}
