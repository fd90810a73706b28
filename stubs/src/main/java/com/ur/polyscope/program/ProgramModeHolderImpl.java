// Stand-in for the host application's program mode holder: keeps the mode and tells ProgramModeListeners of each change,
// from the time the host has built the header on (deliverEvents).
package com.ur.polyscope.program;

import com.ur.util.event.EventManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProgramModeHolderImpl implements ProgramModeHolder {

	private final EventManager eventManager;
	private ProgramMode mode = ProgramMode.Unknown;
	private boolean delivering;

	@Inject
	public ProgramModeHolderImpl(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	@Override
	public ProgramMode getMode() {
		return mode;
	}

	@Override
	public void setMode(ProgramMode mode) {
		this.mode = mode;
		if (delivering) {
			eventManager.fireEvent(ProgramModeListener.class, listener -> listener.changedMode(mode));
		}
	}

	/**
	 * Tells the listeners the mode set so far, and each change from now on.
	 */
	public void deliverEvents() {
		delivering = true;
		setMode(mode);
	}
}
