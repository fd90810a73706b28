// Stand-in for the host application's GoToEnterPassword: only what the G5 bundle uses.
package com.ur.polyscope.security;

public class GoToEnterPassword {

	public void requestPassword(PasswordManager.Lock lock, PasswordLoginListener listener) {
	}
}
