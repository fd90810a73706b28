// Stand-in for the host application's RemoteControlSettings: only what the G5 bundle uses.
package com.ur.polyscope.safety.remotecontrol;

import javax.inject.Singleton;

@Singleton
public class RemoteControlSettings {

	public boolean isRemoteControlEnabled() {
		return false;
	}
}
