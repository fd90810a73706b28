// Stand-in for the host application's PrivilegeRestriction: whether an access state restricts a privilege.
package com.ur.polyscope.security;

import com.ur.view.constants.dev.OperationalMode;

public interface PrivilegeRestriction {

	PrivilegeRestriction NO_RESTRICTION = state -> false;
	PrivilegeRestriction RESTRICT_FOR_AUTOMATIC = state -> state.getOperationalMode() == OperationalMode.AUTOMATIC;
	/**
	 * The stand-in has no strict safety mode, so the two "when strict" restrictions never restrict.
	 */
	PrivilegeRestriction RESTRICT_FOR_AUTOMATIC_WHEN_STRICT = state -> false;
	PrivilegeRestriction RESTRICT_FOR_MANUAL_WHEN_STRICT = state -> false;

	boolean isRestrictedIn(UserAccessState userAccessState);
}
