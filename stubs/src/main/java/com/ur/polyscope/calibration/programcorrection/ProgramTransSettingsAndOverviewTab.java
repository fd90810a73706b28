// Stand-in for the host application's ProgramTransSettingsAndOverviewTab: only what the G5 bundle uses.
package com.ur.polyscope.calibration.programcorrection;

public class ProgramTransSettingsAndOverviewTab {

}
