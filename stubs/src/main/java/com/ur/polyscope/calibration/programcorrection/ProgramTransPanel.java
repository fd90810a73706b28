// Stand-in for the host application's ProgramTransPanel: only what the G5 bundle uses.
package com.ur.polyscope.calibration.programcorrection;

public interface ProgramTransPanel {

}
