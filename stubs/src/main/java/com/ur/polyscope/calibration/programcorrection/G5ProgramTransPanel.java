// Stand-in for the host application's G5ProgramTransPanel: only what the G5 bundle uses.
package com.ur.polyscope.calibration.programcorrection;

public class G5ProgramTransPanel implements ProgramTransPanel {

}
