// Stand-in for the host application's UniversalRobotsLookAndFeel: only what the G5 bundle uses.
package com.ur.swing.g3;

public enum UniversalRobotsLookAndFeel {
	UNIVERSAL_ROBOTS_BLUE, UNIVERSAL_ROBOTS_DARK_BLUE;
}
