// Stand-in for the host application's PrivilegeRestriction: only what the G5 bundle uses.
package com.ur.polyscope.security;

public interface PrivilegeRestriction {
	Object NO_RESTRICTION = null;
	Object RESTRICT_FOR_AUTOMATIC = null;
	Object RESTRICT_FOR_AUTOMATIC_WHEN_STRICT = null;
	Object RESTRICT_FOR_MANUAL_WHEN_STRICT = null;
}
