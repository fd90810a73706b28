// Stand-in for the host application's CompositePrivilegeRestriction: restricts when any of its restrictions does.
package com.ur.polyscope.security;

import java.util.Arrays;

public class CompositePrivilegeRestriction implements PrivilegeRestriction {

	private final PrivilegeRestriction[] restrictions;

	public CompositePrivilegeRestriction(PrivilegeRestriction... restrictions) {
		this.restrictions = restrictions;
	}

	@Override
	public boolean isRestrictedIn(UserAccessState userAccessState) {
		return Arrays.stream(restrictions).anyMatch(restriction -> restriction.isRestrictedIn(userAccessState));
	}
}
