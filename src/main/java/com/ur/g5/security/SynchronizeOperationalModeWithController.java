/*
 * Pushes the operational mode to the controller as a script command of the form "set operational
 * mode <word>". Two listeners are registered in the constructor. One sends the new state on each
 * access-control state change. The other resends the current state from UserAccessControl when the
 * controller confirms a safety setup.
 */
package com.ur.g5.security;

import com.ur.lang.EqualsUtil;
import com.ur.polyscope.controllerinterface.ControllerInterface;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.security.UserAccessState;
import com.ur.safety.SafetyChangeListener;
import com.ur.safety.SafetySetup;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;

import javax.inject.Inject;

public class SynchronizeOperationalModeWithController {

	private static final String SET_OPERATIONAL_MODE_COMMAND = "set operational mode ";
	private ControllerInterface controllerInterface;

	@Inject
	public SynchronizeOperationalModeWithController(EventManager eventManager, final ControllerInterface controllerInterface, UserAccessControl userAccessControl) {
		this.controllerInterface = controllerInterface;
		
		eventManager.addStrongListener(AccessControlStateListener.class, new AccessControlStateListener() {
			public void accessControlStateChanged(UserAccessState oldState, UserAccessState currentState) {
				sendOperationalMode(currentState);
			}
		});
		eventManager.addStrongListener(SafetyChangeListener.class, new SafetyChangeListener.Template() {
			@Override
			public void safetyOnControllerConfirmed(SafetySetup safety) {
				sendOperationalMode(userAccessControl.getCurrentState());
			}
		});

	}
	
	/**
	 * NONE maps to DISABLED. SAFETY_IO and SAFETY_UI sources send nothing at all. Every other
	 * source sends the state's own mode.
	 */
	void sendOperationalMode(UserAccessState state) {
		if (state.getOperationalModeSource().equals(OperationalModeSource.NONE)) {
			sendCommand(OperationalMode.DISABLED);
		} else if (!EqualsUtil.equalsOneOf(state.getOperationalModeSource(), OperationalModeSource.SAFETY_IO,
				OperationalModeSource.SAFETY_UI)) {
			sendCommand(state.getOperationalMode());
		}		
	}

	private void sendCommand(OperationalMode operationalMode) {
		// For example AUTOMATIC produces the script "set operational mode running".
		controllerInterface.runScript(SET_OPERATIONAL_MODE_COMMAND + getCommandForOperationalMode(operationalMode));
	}

	private String getCommandForOperationalMode(OperationalMode mode) {
		switch (mode) {
		case MANUAL:
			return "programming";
		case AUTOMATIC:
			return "running";
		case DISABLED:
			return "disabled";
		default:
			// Only MANUAL, AUTOMATIC and DISABLED have script words; any other OperationalMode
			// constant throws here, so a new mode needs its own case.
			throw new IllegalStateException("Unexpected Operational Mode");
		}
	}
}
