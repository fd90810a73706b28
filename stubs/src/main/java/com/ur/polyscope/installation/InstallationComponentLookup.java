// Stand-in for the host application's InstallationComponentLookup: only what the G5 bundle uses.
package com.ur.polyscope.installation;

public class InstallationComponentLookup {

	public <T> T getComponent(Class<T> componentType) {
		return null;
	}
}
