// Stand-in for the host application's StringUtils: only what the G5 bundle uses.
package com.ur.lang;

public class StringUtils {

	public static boolean equalsAny(String value, String... candidates) {
		return false;
	}

	public static boolean isNullOrEmpty(String value) {
		return false;
	}
}
