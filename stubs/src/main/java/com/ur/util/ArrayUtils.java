// Stand-in for the host application's ArrayUtils: the elements of an array that are of a type.
package com.ur.util;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ArrayUtils {

	public static <T> List<T> filter(Object[] array, Class<T> type) {
		return Arrays.stream(array).filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}
}
