// Stand-in for the host application's InstallationVariablesTab: only what the G5 bundle uses.
package com.ur.view.variables.infrastructure;

import com.ur.swing.HostCard;

public class InstallationVariablesTab extends HostCard {
	public static final String SHOW_INSTALLATION_VARIABLES_ACTION = "SHOW_INSTALLATION_VARIABLES_ACTION";
}
