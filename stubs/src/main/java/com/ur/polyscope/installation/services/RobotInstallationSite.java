// Stand-in for the host application's RobotInstallationSite: the current installation and whether it has unsaved changes.
package com.ur.polyscope.installation.services;

import com.ur.polyscope.installation.Installation;

import gui.installation.RobotInstallationLookupService;

import javax.inject.Inject;

public class RobotInstallationSite {

	private final RobotInstallationLookupService lookupService;

	@Inject
	public RobotInstallationSite(RobotInstallationLookupService lookupService) {
		this.lookupService = lookupService;
	}

	public Installation getInstallation() {
		return lookupService.getInstallation();
	}

	public boolean hasModifications() {
		return lookupService.hasModifications();
	}
}
