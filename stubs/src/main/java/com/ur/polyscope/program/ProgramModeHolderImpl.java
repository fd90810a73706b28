// Stand-in for the host application's program mode holder: keeps the mode and tells ProgramModeListeners of each change.
package com.ur.polyscope.program;

import com.ur.util.event.EventManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProgramModeHolderImpl implements ProgramModeHolder {

	private final EventManager eventManager;
	private ProgramMode mode = ProgramMode.Unknown;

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
		eventManager.fireEvent(ProgramModeListener.class, listener -> listener.changedMode(mode));
	}
}
