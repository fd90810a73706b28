// Stand-in for the host application's ButtonImageResource: its art is not to be had, so each icon is a blank placeholder.
package com.ur.resources;

import javax.swing.Icon;

public class ButtonImageResource {

	public static Icon radioUncheckedInverted() {
		return BlankIcons.get("radioUncheckedInverted");
	}

	public static Icon radioCheckedInverted() {
		return BlankIcons.get("radioCheckedInverted");
	}
}
