// Stand-in for the host application's ControllerInterface: only what the G5 bundle uses.
package com.ur.polyscope.controllerinterface;

public class ControllerInterface {

	public void runScript(String script) {
	}
}
