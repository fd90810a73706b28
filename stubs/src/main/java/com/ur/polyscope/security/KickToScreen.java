// Stand-in for the host application's KickToScreen: only what the G5 bundle uses.
package com.ur.polyscope.security;

public interface KickToScreen {

	void kickToInitScreen();
}
