// Stand-in for the host application's EqualsUtil: only what the G5 bundle uses.
package com.ur.lang;

public class EqualsUtil {

	public static boolean equals(Object first, Object second) {
		return false;
	}

	public static boolean equals(double first, double second, double tolerance) {
		return false;
	}

	public static boolean equalsOneOf(Object value, Object... candidates) {
		return false;
	}
}
