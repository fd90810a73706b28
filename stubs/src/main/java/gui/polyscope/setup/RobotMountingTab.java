// Stand-in for the host application's RobotMountingTab: only what the G5 bundle uses.
package gui.polyscope.setup;

import com.ur.swing.CardPanel;

public class RobotMountingTab extends CardPanel {

	public static final String SHOW_MOUNTING_ACTION = "SHOW_MOUNTING_ACTION";
}
