// Stand-in for the host application's PerformLoadInstallation: loads the chosen installation file once the user agrees to apply its safety settings, then asks whether the current program uses it.
package com.ur.view.installation;

import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.installation.loading.InstallationLoadingContext;
import com.ur.polyscope.installation.services.RobotInstallationSite;
import com.ur.polyscope.viewfacade.safety.SafetySettingsComparator;

import gui.installation.RobotInstallationLookupService;

public class PerformLoadInstallation extends PerformingFileContainer {

	private final QueryUserWhenLoading queryUser;
	private final RobotInstallationLookupService installationLookupService;

	public PerformLoadInstallation(QueryUserWhenLoading queryUser, RobotInstallationSite installationSite,
			RobotInstallationLookupService installationLookupService, SafetySettingsComparator safetySettingsComparator,
			InstallationLoadingContext installationLoadingContext) {
		this.queryUser = queryUser;
		this.installationLookupService = installationLookupService;
	}

	@Override
	public boolean perform() {
		if (!hasFileSelected() || !queryUser.askToApplySafety()) {
			return false;
		}
		installationLookupService.load(getFile());
		queryUser.askToUseInstallationInCurrentProgram();
		return true;
	}
}
