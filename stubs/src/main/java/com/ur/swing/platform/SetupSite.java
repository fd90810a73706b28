// Stand-in for the host application's SetupSite: the settings screen, which the host asks to show one of its panels.
package com.ur.swing.platform;

import com.ur.swing.CardPanel;

public interface SetupSite {

	void internalSwitchTo(Class<? extends CardPanel> settingsTabClass);
}
