// Stand-in for the host application's ArrayUtils: only what the G5 bundle uses.
package com.ur.util;

import java.util.Collections;
import java.util.List;

public class ArrayUtils {

	public static <T> List<T> filter(Object[] array, Class<T> type) {
		return Collections.emptyList();
	}
}
