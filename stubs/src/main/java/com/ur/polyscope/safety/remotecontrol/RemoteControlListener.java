// Stand-in for the host application's RemoteControlListener: only what the G5 bundle uses.
package com.ur.polyscope.safety.remotecontrol;

public interface RemoteControlListener {

	void remoteControlStateChanged(boolean isRemoteControl);
}
