// Stand-in for the host application's PrivilegeRestriction: only what the G5 bundle uses.
package com.ur.polyscope.security;

public interface PrivilegeRestriction {
	PrivilegeRestriction NO_RESTRICTION = null;
	PrivilegeRestriction RESTRICT_FOR_AUTOMATIC = null;
	PrivilegeRestriction RESTRICT_FOR_AUTOMATIC_WHEN_STRICT = null;
	PrivilegeRestriction RESTRICT_FOR_MANUAL_WHEN_STRICT = null;

	boolean isRestrictedIn(UserAccessState userAccessState);
}
