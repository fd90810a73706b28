// Stand-in for the host application's InstallationComponentLookup: the current installation's components.
package com.ur.polyscope.installation;

import gui.installation.RobotInstallationLookupService;

import javax.inject.Inject;

public class InstallationComponentLookup {

	private final RobotInstallationLookupService lookupService;

	@Inject
	public InstallationComponentLookup(RobotInstallationLookupService lookupService) {
		this.lookupService = lookupService;
	}

	public <T> T getComponent(Class<T> componentType) {
		return lookupService.getComponent(componentType);
	}
}
