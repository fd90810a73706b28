// Stand-in for the host application's RobotMountingTab: only what the G5 bundle uses.
package gui.polyscope.setup;

import com.ur.swing.HostCard;

public class RobotMountingTab extends HostCard {

	public static final String SHOW_MOUNTING_ACTION = "SHOW_MOUNTING_ACTION";
}
