// Stand-in for the host application's ProgramCorrectionPanel: only what the G5 bundle uses.
package com.ur.polyscope.calibration.programcorrection;

import com.ur.swing.HostCard;

public class ProgramCorrectionPanel extends HostCard {

}
