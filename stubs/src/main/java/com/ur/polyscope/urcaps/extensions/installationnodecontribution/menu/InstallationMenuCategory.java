// Stand-in for the host application's InstallationMenuCategory: only what the G5 bundle uses.
package com.ur.polyscope.urcaps.extensions.installationnodecontribution.menu;

public class InstallationMenuCategory {

	public enum InstallationMenu {
		GENERAL, SAFETY, FEATURES, FIELDBUS;
	}

	public InstallationMenu getInstallationMenu() {
		return null;
	}
}
