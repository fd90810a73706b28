// Stand-in for the host application's InstallationVariablesTab: only what the G5 bundle uses.
package com.ur.view.variables.infrastructure;

public enum InstallationVariablesTab {
	SHOW_INSTALLATION_VARIABLES_ACTION;
}
