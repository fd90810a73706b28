// Stand-in for the host application's ButtonImageResource: only what the G5 bundle uses.
package com.ur.resources;

import javax.swing.Icon;

public class ButtonImageResource {

	public static Icon radioUncheckedInverted() {
		return null;
	}

	public static Icon radioCheckedInverted() {
		return null;
	}
}
