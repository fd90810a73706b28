// Stand-in for the host application's RemoteControlPrivilegeRestriction: only what the G5 bundle uses.
package com.ur.polyscope.safety.remotecontrol;

import com.ur.polyscope.security.PrivilegeRestriction;
import com.ur.polyscope.security.UserAccessState;

public class RemoteControlPrivilegeRestriction implements PrivilegeRestriction {

	@Override
	public boolean isRestrictedIn(UserAccessState userAccessState) {
		return false;
	}
}
