// Stand-in for the host application's URCapInstallation: only what the G5 bundle uses.
package com.ur.urcap.contribution.installation;

public class URCapInstallation {

	public InstallationContribution getInstallationContribution() {
		return null;
	}
}
