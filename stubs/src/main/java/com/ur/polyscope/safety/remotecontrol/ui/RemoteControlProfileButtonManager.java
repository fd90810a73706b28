// Stand-in for the host application's RemoteControlProfileButtonManager: only what the G5 bundle uses.
package com.ur.polyscope.safety.remotecontrol.ui;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class RemoteControlProfileButtonManager {

	public void populate(JPopupMenu popupMenu) {
	}

	public void updateButtonsVisibility(boolean isRemoteControl) {
	}

	public void update(JButton component, boolean isRemoteControl) {
	}
}
