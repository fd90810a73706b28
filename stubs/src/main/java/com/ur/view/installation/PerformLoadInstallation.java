// Stand-in for the host application's PerformLoadInstallation: only what the G5 bundle uses.
package com.ur.view.installation;

import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.installation.loading.InstallationLoadingContext;
import com.ur.polyscope.installation.services.RobotInstallationSite;
import com.ur.polyscope.viewfacade.safety.SafetySettingsComparator;

import gui.installation.RobotInstallationLookupService;

public class PerformLoadInstallation extends PerformingFileContainer {

	public PerformLoadInstallation(QueryUserWhenLoading queryUser, RobotInstallationSite installationSite,
			RobotInstallationLookupService installationLookupService, SafetySettingsComparator safetySettingsComparator,
			InstallationLoadingContext installationLoadingContext) {
	}
}
