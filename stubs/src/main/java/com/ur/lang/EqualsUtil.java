// Stand-in for the host application's EqualsUtil: equality of two values (null-safe), of doubles within a tolerance, and
// whether a value is one of the candidates.
package com.ur.lang;

import java.util.Arrays;
import java.util.Objects;

public class EqualsUtil {

	/**
	 * Whether the two are equal, or both null.
	 */
	public static boolean equals(Object first, Object second) {
		return Objects.equals(first, second);
	}

	/**
	 * Whether the two differ by no more than the tolerance.
	 */
	public static boolean equals(double first, double second, double tolerance) {
		return Math.abs(first - second) <= tolerance;
	}

	/**
	 * Whether the value equals any of the candidates.
	 */
	public static boolean equalsOneOf(Object value, Object... candidates) {
		return Arrays.asList(candidates).contains(value);
	}
}
