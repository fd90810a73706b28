// Stand-in for the host application's LockActionCreator: an action is enabled only while its privilege is ALLOWED.
// The same action object is returned.
package com.ur.polyscope.security;

import com.ur.security.Privilege;
import com.ur.swing.ShowScreenAction;

import javax.swing.Action;
import javax.swing.SwingUtilities;

public class LockActionCreator {

	public Action lockWithPrivilege(Action action, Privilege<LockablePrivilegeLevel> privilege) {
		action.setEnabled(privilege.getLevel() == LockablePrivilegeLevel.ALLOWED);
		privilege.addLevelChangeListener((oldLevel, newLevel) ->
				SwingUtilities.invokeLater(() -> action.setEnabled(newLevel == LockablePrivilegeLevel.ALLOWED)));
		return action;
	}

	public ShowScreenAction lockWithPrivilege(ShowScreenAction action, Privilege<LockablePrivilegeLevel> privilege) {
		lockWithPrivilege((Action) action, privilege);
		return action;
	}
}
