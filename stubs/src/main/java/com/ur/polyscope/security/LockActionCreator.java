// Stand-in for the host application's LockActionCreator: only what the G5 bundle uses.
package com.ur.polyscope.security;

import com.ur.security.Privilege;
import com.ur.swing.ShowScreenAction;

import javax.swing.Action;

public class LockActionCreator {

	public Action lockWithPrivilege(Action action, Privilege<LockablePrivilegeLevel> privilege) {
		return null;
	}

	public ShowScreenAction lockWithPrivilege(ShowScreenAction action, Privilege<LockablePrivilegeLevel> privilege) {
		return null;
	}
}
