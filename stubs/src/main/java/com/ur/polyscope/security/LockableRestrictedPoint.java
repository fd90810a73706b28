// Stand-in for the host application's LockableRestrictedPoint: only what the G5 bundle uses.
package com.ur.polyscope.security;

public enum LockableRestrictedPoint implements RestrictedPoint<LockablePrivilegeLevel> {
	EDIT_PROGRAM, EXPERT, INSTALLATION, MOVE, NETWORK, NONE, PASSWORD, REPORT_EXPORT, RUN_PROGRAM, SETTINGS_EXTENSIONS, SHUTDOWN, SOFTWARE_UPDATE, TIME;

	@Override
	public Class<LockablePrivilegeLevel> getLevelType() {
		return LockablePrivilegeLevel.class;
	}
}
