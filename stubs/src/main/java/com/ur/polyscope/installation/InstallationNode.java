// Stand-in for the host application's InstallationNode: only what the G5 bundle uses.
package com.ur.polyscope.installation;

public class InstallationNode {

	public boolean hasError() {
		return false;
	}
}
