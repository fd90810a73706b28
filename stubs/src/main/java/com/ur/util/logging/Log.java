// Stand-in for the host application's Log: only what the G5 bundle uses.
package com.ur.util.logging;

public class Log {

	public static void trace(String message) {
	}

	public static void debug(String message) {
	}

	public static void info(String message) {
	}

	public static void warning(String message) {
	}

	public static void warning(String message, Throwable cause) {
	}

	public static void error(String message) {
	}

	public static void error(String message, Throwable cause) {
	}
}
