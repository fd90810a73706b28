// Stand-in for the host application's UniversalRobotsLookAndFeel: only what the G5 bundle uses.
package com.ur.swing.g3;

import java.awt.Color;

public class UniversalRobotsLookAndFeel {

	public static final Color UNIVERSAL_ROBOTS_BLUE = Color.BLUE;

	public static final Color UNIVERSAL_ROBOTS_DARK_BLUE = Color.BLUE.darker();
}
