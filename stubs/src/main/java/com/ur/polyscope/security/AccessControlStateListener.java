// Stand-in for the host application's AccessControlStateListener: only what the G5 bundle uses.
package com.ur.polyscope.security;

public interface AccessControlStateListener {

	void accessControlStateChanged(UserAccessState oldState, UserAccessState currentState);
}
