// Stand-in for the host application's SetupRemoteControlListener: only what the G5 bundle uses.
package com.ur.polyscope.safety.remotecontrol.ui;

public interface SetupRemoteControlListener {

	void remoteControlSetupChanged(boolean isFeatureEnabled);
}
