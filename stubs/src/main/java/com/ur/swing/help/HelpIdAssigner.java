// Stand-in for the host application's HelpIdAssigner: only what the G5 bundle uses.
package com.ur.swing.help;

import javax.swing.JComponent;

public class HelpIdAssigner {

	public void assignHelpId(JComponent component, String helpId) {
	}
}
