// Stand-in for the host application's HelpIdAssignerExt: only what the G5 bundle uses.
package com.ur.swing.help;

import javax.swing.JComponent;

public class HelpIdAssignerExt extends HelpIdAssigner {

	public void updateHelpId(JComponent component, JComponent helpComponent, String helpId) {
	}
}
