// Stand-in for the host application's MainCalibration: only what the G5 bundle uses.
package com.ur.polyscope.calibration;

import com.ur.swing.HostCard;

public class MainCalibration extends HostCard {

}
