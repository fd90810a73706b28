/*
 * Registers a privilege for each restricted point in the shared Privileges instance, all at
 * injection time. Each privilege is a PrivilegeImpl whose level type is LockablePrivilegeLevel for
 * the LockableRestrictedPoint entries, and its own enum for freedrive and the speed slider. The
 * listed restrictions are wrapped in one CompositePrivilegeRestriction, which is stored under the
 * PrivilegeRestriction key. Later lookups, such as the one in G5SettingsTab.internalSwitchTo, read
 * the privileges set here.
 */
package com.ur.g5.security;

import com.ur.move.freedrive.FreedriveModeAvailability;
import com.ur.move.speedslider.SpeedSliderMode;
import com.ur.polyscope.safety.remotecontrol.RemoteControlPrivilegeRestriction;
import com.ur.polyscope.security.CompositePrivilegeRestriction;
import com.ur.polyscope.security.LockablePrivilegeLevel;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.PrivilegeRestriction;
import com.ur.polyscope.security.Privileges;
import com.ur.security.Privilege;
import com.ur.security.PrivilegeImpl;

import javax.inject.Inject;

public class PrivilegesConfiguration {
	/**
	 * Configure {@link LockablePrivilegeLevel} restrictions for
	 * {@link LockableRestrictedPoint}s and others to the current privileges
	 * instance.
	 * 
	 */
	@Inject
	private PrivilegesConfiguration(Privileges privileges, RemoteControlPrivilegeRestriction RESTRICT_IN_REMOTE_CONTROL) {
		// RUN_PROGRAM is the one point restricted only by remote control; editing, installation
		// and expert access also carry RESTRICT_FOR_AUTOMATIC.
		privileges.setPrivilege(LockableRestrictedPoint.RUN_PROGRAM, createLockablePrivilege(RESTRICT_IN_REMOTE_CONTROL));
		privileges.setPrivilege(LockableRestrictedPoint.EDIT_PROGRAM, createLockablePrivilege(PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC, RESTRICT_IN_REMOTE_CONTROL));
		privileges.setPrivilege(LockableRestrictedPoint.INSTALLATION, createLockablePrivilege(PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC, RESTRICT_IN_REMOTE_CONTROL));
		privileges.setPrivilege(LockableRestrictedPoint.MOVE, createLockablePrivilege(
				PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC_WHEN_STRICT, RESTRICT_IN_REMOTE_CONTROL));
		privileges.setPrivilege(LockableRestrictedPoint.EXPERT, createLockablePrivilege(PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC, RESTRICT_IN_REMOTE_CONTROL));
		// SHUTDOWN and PASSWORD get NO_RESTRICTION, so neither automatic mode nor remote control
		// is listed for them.
		privileges.setPrivilege(LockableRestrictedPoint.SHUTDOWN, createLockablePrivilege(PrivilegeRestriction.NO_RESTRICTION));
		privileges.setPrivilege(LockableRestrictedPoint.PASSWORD, createLockablePrivilege(PrivilegeRestriction.NO_RESTRICTION));
		privileges.setPrivilege(LockableRestrictedPoint.TIME, createLockablePrivilege(PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC));
		privileges.setPrivilege(LockableRestrictedPoint.SOFTWARE_UPDATE, createLockablePrivilege(PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC));
		privileges.setPrivilege(LockableRestrictedPoint.NETWORK, createLockablePrivilege(PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC));
		privileges.setPrivilege(LockableRestrictedPoint.SETTINGS_EXTENSIONS, createLockablePrivilege(PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC, RESTRICT_IN_REMOTE_CONTROL));

		privileges.setPrivilege(LockableRestrictedPoint.REPORT_EXPORT, createLockablePrivilege(PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC));

		// Freedrive and the speed slider use their own enum classes as level types, so their
		// privileges are not Privilege<LockablePrivilegeLevel>.
		privileges.setPrivilege(FreedriveModeAvailability.POINT, createPrivilege(FreedriveModeAvailability.class, PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC_WHEN_STRICT, RESTRICT_IN_REMOTE_CONTROL));

		// The speed slider is the one point here that uses the manual-when-strict variant rather
		// than an automatic one.
		privileges.setPrivilege(SpeedSliderMode.POINT, createPrivilege(SpeedSliderMode.class, PrivilegeRestriction.RESTRICT_FOR_MANUAL_WHEN_STRICT, RESTRICT_IN_REMOTE_CONTROL));
	}

	/**
	 * Shorthand that fixes the level type to LockablePrivilegeLevel for the restricted-point
	 * entries above.
	 */
	private Privilege<LockablePrivilegeLevel> createLockablePrivilege(PrivilegeRestriction... privilegeRestriction) {
		return createPrivilege(LockablePrivilegeLevel.class, privilegeRestriction);
	}

	private <L extends Enum<L>> PrivilegeImpl<L> createPrivilege(Class<L> levelType, PrivilegeRestriction... privilegeRestriction) {
		// An anonymous subclass with an instance initializer calls set during construction, so the
		// varargs array is captured and stored before the privilege is returned.
		return new PrivilegeImpl<L>(levelType) {
			{
				set(PrivilegeRestriction.class, new CompositePrivilegeRestriction(privilegeRestriction));
			}
		};
	}
}
