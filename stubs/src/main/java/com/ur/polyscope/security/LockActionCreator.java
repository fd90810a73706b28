// Stand-in for the host application's LockActionCreator: an action is enabled only while its privilege is ALLOWED
// (each of them, when it is locked more than once). The same action object is returned.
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
		// Whatever else enables the action (another lock, a wrapper), it stays disabled while this privilege is not ALLOWED.
		action.addPropertyChangeListener(event -> {
			if ("enabled".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue())
					&& privilege.getLevel() != LockablePrivilegeLevel.ALLOWED) {
				action.setEnabled(false);
			}
		});
		return action;
	}

	public ShowScreenAction lockWithPrivilege(ShowScreenAction action, Privilege<LockablePrivilegeLevel> privilege) {
		lockWithPrivilege((Action) action, privilege);
		return action;
	}
}
