// Stand-in for the host application's SettingsSectionName: only what the G5 bundle uses.
package com.ur.polyscope.settings;

public enum SettingsSectionName {
	PREFERENCES, PASSWORD, SYSTEM;
}
