// Stand-in for the host application's ProgramCorrectionAccessListener: only what the G5 bundle uses.
package com.ur.polyscope.calibration.programcorrection;

public interface ProgramCorrectionAccessListener {

	void programCorrectionEnabled(boolean enabled);
}
