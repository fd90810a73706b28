// Stand-in for the host application's ControllerSocketSender: the commands it sends go to the controller log; the robot
// takes on the speed fraction it is sent.
package com.ur.view.hmc;

import com.ur.monitor.StandInRobot;
import com.ur.polyscope.controllerinterface.ControllerLog;

public class ControllerSocketSender {

	public static void sendSetSpeed(double speedFraction) {
		ControllerLog.send("set speed " + speedFraction);
		StandInRobot.connected().setSpeedFraction(speedFraction);
	}

	public static void sendSetSpeedLimit(double speedLimit) {
		ControllerLog.send("set speed limit " + speedLimit);
	}

	public static void sendZeroSpecificJoints(String joints) {
		ControllerLog.send("zero joints " + joints);
	}
}
