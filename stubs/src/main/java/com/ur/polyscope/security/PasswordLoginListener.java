// Stand-in for the host application's PasswordLoginListener: only what the G5 bundle uses.
package com.ur.polyscope.security;

public interface PasswordLoginListener {

	void onLoginSuccess();

	void onLoginFailure();
}
