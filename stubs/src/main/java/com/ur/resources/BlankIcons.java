// Stand-in for the host application's icon art, which is not to be had: one blank 24x24 placeholder image icon per name, described by that name.
package com.ur.resources;

import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

final class BlankIcons {

	private static final Map<String, Icon> ICONS = new ConcurrentHashMap<>();

	private BlankIcons() {
	}

	static Icon get(String name) {
		return ICONS.computeIfAbsent(name, key -> new ImageIcon(new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB), key));
	}
}
