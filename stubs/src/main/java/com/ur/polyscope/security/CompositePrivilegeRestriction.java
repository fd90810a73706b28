// Stand-in for the host application's CompositePrivilegeRestriction: only what the G5 bundle uses.
package com.ur.polyscope.security;

public class CompositePrivilegeRestriction implements PrivilegeRestriction {

	public CompositePrivilegeRestriction(PrivilegeRestriction... restrictions) {
	}

	@Override
	public boolean isRestrictedIn(UserAccessState userAccessState) {
		return false;
	}
}
