// Stand-in for the host application's NotAWaypointCard: only what the G5 bundle uses.
package com.ur.polyscope.calibration.programcorrection;

public class NotAWaypointCard {

}
