// Stand-in for the host application's ClassUtils: only what the G5 bundle uses.
package com.ur.lang;

public class ClassUtils {

	public static boolean isAssignableFromAny(Class<?> type, Class<?>... candidates) {
		return false;
	}
}
