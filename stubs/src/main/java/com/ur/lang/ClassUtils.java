// Stand-in for the host application's ClassUtils: class checks.
package com.ur.lang;

public class ClassUtils {

	/**
	 * Whether the type is one of the candidates or a subclass of one.
	 */
	public static boolean isAssignableFromAny(Class<?> type, Class<?>... candidates) {
		for (Class<?> candidate : candidates) {
			if (candidate.isAssignableFrom(type)) {
				return true;
			}
		}
		return false;
	}
}
