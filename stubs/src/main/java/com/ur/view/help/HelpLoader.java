// Stand-in for the host application's HelpLoader: only what the G5 bundle uses.
package com.ur.view.help;

import java.awt.Component;

public class HelpLoader {

	public static void assignHelpId(Component component, String helpId) {
	}

	public static void updatePairInHelpMap(Component component, Component helpComponent, String helpId) {
	}
}
