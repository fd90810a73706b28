// Stand-in for the host application's InstallationMenuCategory: only what the G5 bundle uses.
package com.ur.polyscope.urcaps.extensions.installationnodecontribution.menu;

public class InstallationMenuCategory {

	public static class InstallationMenu {
	}
}
