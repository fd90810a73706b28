// Stand-in for the host application's RobotMountingTab: only what the G5 bundle uses.
package gui.polyscope.setup;

public enum RobotMountingTab {
	SHOW_MOUNTING_ACTION;
}
