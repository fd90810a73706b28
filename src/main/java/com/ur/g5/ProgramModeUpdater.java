/*
 * Derives the program mode from the operational mode in the user access state and pushes it into
 * ProgramModeHolder. The constructor applies the current state at once and again on each
 * access-state event, and setMainPanel adds a reapply on every card change. While the holder is in
 * Calibration nothing is changed.
 */
package com.ur.g5;

import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.security.UserAccessState;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.util.event.EventManager;
import com.ur.util.logging.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Responsible of modifying the ProgramMode based on the AccessControl.
 */
@Singleton
class ProgramModeUpdater {

	private final ProgramModeHolder programModeService;

	/**
	 * Cached so that card changes can reapply the mode without a new access state; Unknown until
	 * the first state is processed.
	 */
	private ProgramModeHolder.ProgramMode modeBasedOnActiveProfile = ProgramModeHolder.ProgramMode.Unknown;

	@Inject
	public ProgramModeUpdater(final EventManager eventManager, final ProgramModeHolder programModeService, final UserAccessControl userAccessControl) {
		this.programModeService = programModeService;

		// Applied at construction so the holder has a mode before any access-state event arrives.
		processCurrentState(userAccessControl.getCurrentState());
		update();

		eventManager.addStrongListener(AccessControlStateListener.class, (oldState, currentState) -> {
			processCurrentState(currentState);
			update();
		});

	}

	void setMainPanel(FlippablePanel mainPanel) {
		// Each card change reapplies the cached mode, restoring it if other code changed the
		// holder's mode meanwhile.
		mainPanel.addCardChangedListener(panel -> update());

		update();
	}

	private void processCurrentState(UserAccessState currentState) {
		Log.info("Changed " + currentState);
		// AUTOMATIC maps to ReadOnly, MANUAL to Editable, and any other operational mode to
		// Unknown.
		switch (currentState.getOperationalMode()) {
		case AUTOMATIC:
			modeBasedOnActiveProfile = ProgramModeHolder.ProgramMode.ReadOnly;
			break;
		case MANUAL:
			modeBasedOnActiveProfile = ProgramModeHolder.ProgramMode.Editable;
			break;
		default:
			modeBasedOnActiveProfile = ProgramModeHolder.ProgramMode.Unknown;
			break;
		}
	}

	private void update() {
		// Both branches apply modeBasedOnActiveProfile; they differ only in the debug message.
		if (programModeService.getMode() != ProgramModeHolder.ProgramMode.Calibration) {
			if (modeBasedOnActiveProfile == ProgramModeHolder.ProgramMode.ReadOnly) {
				Log.debug("if {modeBasedOnActiveProfile: " + modeBasedOnActiveProfile + "}");
				setMode(ProgramModeHolder.ProgramMode.ReadOnly);
			} else {
				Log.debug("else {modeBasedOnActiveProfile: " + modeBasedOnActiveProfile + "}");
				setMode(modeBasedOnActiveProfile);
			}
		}
	}

	private void setMode(ProgramModeHolder.ProgramMode programMode) {
		Log.debug("{programMode: " + programMode + "}");
		// setMode on the holder is called only when the mode differs, so repeated updates with an
		// unchanged mode leave it untouched.
		if (programModeService.getMode() != programMode) {
			Log.debug("Applying { programMode: " + programMode + "}");
			programModeService.setMode(programMode);
		}
	}
}
