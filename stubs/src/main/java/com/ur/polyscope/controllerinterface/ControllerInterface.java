// Stand-in for the host application's ControllerInterface: the scripts it runs go to the controller log.
package com.ur.polyscope.controllerinterface;

public class ControllerInterface {

	public void runScript(String script) {
		ControllerLog.send(script);
	}
}
