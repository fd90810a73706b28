// Stand-in for the host application's RemoteControlPrivilegeRestriction: restricts while remote control is enabled.
package com.ur.polyscope.safety.remotecontrol;

import com.ur.polyscope.security.PrivilegeRestriction;
import com.ur.polyscope.security.UserAccessState;

import javax.inject.Inject;

public class RemoteControlPrivilegeRestriction implements PrivilegeRestriction {

	private final RemoteControlSettings remoteControlSettings;

	@Inject
	public RemoteControlPrivilegeRestriction(RemoteControlSettings remoteControlSettings) {
		this.remoteControlSettings = remoteControlSettings;
	}

	@Override
	public boolean isRestrictedIn(UserAccessState userAccessState) {
		return remoteControlSettings.isRemoteControlEnabled();
	}
}
