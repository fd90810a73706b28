// Stand-in for the host application's Privileges: only what the G5 bundle uses.
package com.ur.polyscope.security;

import com.ur.security.Privilege;

public class Privileges {

	public <L> void setPrivilege(RestrictedPoint<L> restrictedPoint, Privilege<L> privilege) {
	}

	public <L> Privilege<L> getPrivilege(RestrictedPoint<L> restrictedPoint) {
		return null;
	}
}
