// Stand-in for the host application's LogFactory: only what the G5 bundle uses.
package com.ur.polyscope.java.logger;

public class LogFactory {

	public static Logger createLogger(Class<?> owner) {
		return new Logger();
	}
}
