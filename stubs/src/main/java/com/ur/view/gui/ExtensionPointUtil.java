// Stand-in for the host application's ExtensionPointUtil: only what the G5 bundle uses.
package com.ur.view.gui;

import java.util.HashSet;
import java.util.Set;

public class ExtensionPointUtil {

	public static <T> Set<T> reduce(String extensionPoint, Set<T> contributions) {
		return new HashSet<>();
	}

	public static <T> Set<T> reduce(Set<T> contributions) {
		return new HashSet<>();
	}
}
