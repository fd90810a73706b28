// Stand-in for the host application's icon art, which is not to be had: one blank 24x24 placeholder icon per name.
package com.ur.resources;

import com.ur.util.swing.EmptyIcon;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;

final class BlankIcons {

	private static final Map<String, Icon> ICONS = new ConcurrentHashMap<>();

	private BlankIcons() {
	}

	static Icon get(String name) {
		return ICONS.computeIfAbsent(name, key -> new EmptyIcon(24, 24));
	}
}
