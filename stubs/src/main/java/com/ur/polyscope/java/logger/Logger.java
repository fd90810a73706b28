// Stand-in for the host application's Logger: only what the G5 bundle uses.
package com.ur.polyscope.java.logger;

public class Logger {

	public void error(String message, Object... arguments) {
	}
}
