// Stand-in for the host application's HelpIdAssigner: keeps a component's help id as its client property.
package com.ur.swing.help;

import javax.swing.JComponent;

public class HelpIdAssigner {

	public static final String HELP_ID = "helpId";

	public void assignHelpId(JComponent component, String helpId) {
		component.putClientProperty(HELP_ID, helpId);
	}
}
