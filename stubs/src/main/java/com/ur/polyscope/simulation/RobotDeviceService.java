// Stand-in for the host application's RobotDeviceService: only what the G5 bundle uses.
package com.ur.polyscope.simulation;

public class RobotDeviceService {

}
