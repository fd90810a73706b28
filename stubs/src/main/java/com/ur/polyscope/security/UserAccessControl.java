// Stand-in for the host application's UserAccessControl: the operational mode and its source, whose changes
// AccessControlStateListeners hear. The user interface's sources (UI, SAFETY_UI) share the mode; a device's source
// (SAFETY_IO, DASHBOARD_SERVER, NONE) sets it whenever the device says, and while SAFETY_IO or DASHBOARD_SERVER holds
// it, the user interface cannot set it.
package com.ur.polyscope.security;

import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;

import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserAccessControl {

	private static final Set<OperationalModeSource> SHARED_SOURCES =
			EnumSet.of(OperationalModeSource.NONE, OperationalModeSource.UI, OperationalModeSource.SAFETY_UI);
	private static final Set<OperationalModeSource> USER_INTERFACE_SOURCES =
			EnumSet.of(OperationalModeSource.UI, OperationalModeSource.SAFETY_UI);

	private final EventManager eventManager;
	private UserAccessState currentState = new UserAccessState(OperationalMode.MANUAL, OperationalModeSource.UI);

	@Inject
	public UserAccessControl(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public UserAccessState getCurrentState() {
		return currentState;
	}

	public OperationalMode getCurrentOperationalMode() {
		return currentState.getOperationalMode();
	}

	public OperationalModeSource getCurrentOperationalModeSource() {
		return currentState.getOperationalModeSource();
	}

	public boolean canSetOperationalMode(OperationalModeSource source) {
		return SHARED_SOURCES.contains(currentState.getOperationalModeSource()) || !USER_INTERFACE_SOURCES.contains(source);
	}

	public void setOperationalMode(OperationalModeSource source, OperationalMode operationalMode) {
		if (!canSetOperationalMode(source)) {
			return;
		}
		UserAccessState oldState = currentState;
		currentState = new UserAccessState(operationalMode, source);
		eventManager.fireEvent(AccessControlStateListener.class, listener -> listener.accessControlStateChanged(oldState, currentState));
	}
}
