// Stand-in for the host application's InstallationNode: a node of the installation, which may have an error.
package com.ur.polyscope.installation;

public class InstallationNode {

	private boolean error;

	public boolean hasError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}
}
