// Stand-in for the host application's RobotDeviceService: only what the G5 bundle uses.
package com.ur.polyscope.simulation;

public class RobotDeviceService {

	public void addViewLock(Class<?> owner) {
	}

	public void removeViewLock(Class<?> owner) {
	}

	public void addSimulatedDeviceVeto(Class<?> owner) {
	}

	public void removeSimulatedDeviceVeto(Class<?> owner) {
	}
}
