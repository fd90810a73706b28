// Stand-in for the host application's StringUtils: string comparisons and checks.
package com.ur.lang;

import java.util.Arrays;
import java.util.Objects;

public class StringUtils {

	public static boolean equalsAny(String value, String... candidates) {
		return Arrays.stream(candidates).anyMatch(candidate -> Objects.equals(value, candidate));
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
