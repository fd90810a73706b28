// Stand-in for the host application's ControllerSocketSender: only what the G5 bundle uses.
package com.ur.view.hmc;

public class ControllerSocketSender {

	public static void sendSetSpeed(double speedFraction) {
	}

	public static void sendSetSpeedLimit(double speedLimit) {
	}

	public static void sendZeroSpecificJoints(String joints) {
	}
}
