// Stand-in for the host application's PasswordUpdateListener: only what the G5 bundle uses.
package com.ur.polyscope.security;

public interface PasswordUpdateListener {

	void onPasswordUpdate(PasswordManager.Lock lock);
}
