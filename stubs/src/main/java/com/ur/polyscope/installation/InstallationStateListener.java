// Stand-in for the host application's InstallationStateListener: only what the G5 bundle uses.
package com.ur.polyscope.installation;

public class InstallationStateListener {

	public static class Template {
	}
}
