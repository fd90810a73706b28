// Stand-in for the host application's InstallationContribution: only what the G5 bundle uses.
package com.ur.urcap.contribution.installation;

public class InstallationContribution {

	public Object getUserContribution() {
		return null;
	}
}
