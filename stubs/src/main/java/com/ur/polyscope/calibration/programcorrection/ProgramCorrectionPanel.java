// Stand-in for the host application's ProgramCorrectionPanel: a plain card; the program is in Calibration mode while it
// is shown, and back in the mode it had when it is left.
package com.ur.polyscope.calibration.programcorrection;

import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.swing.HostCard;

import javax.inject.Inject;

public class ProgramCorrectionPanel extends HostCard {

	private final ProgramModeHolder programModeHolder;
	private ProgramModeHolder.ProgramMode modeBefore;

	@Inject
	public ProgramCorrectionPanel(ProgramModeHolder programModeHolder) {
		this.programModeHolder = programModeHolder;
	}

	@Override
	public void enter(Object argument) {
		modeBefore = programModeHolder.getMode();
		programModeHolder.setMode(ProgramModeHolder.ProgramMode.Calibration);
	}

	@Override
	public Object exit() {
		if (modeBefore != null) {
			programModeHolder.setMode(modeBefore);
			modeBefore = null;
		}
		return null;
	}
}
