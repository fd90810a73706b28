// Stand-in for the host application's RobotInitializationPanel: only what the G5 bundle uses.
package com.ur.polyscope.oldinitializerobot;

import com.ur.swing.HostCard;

public class RobotInitializationPanel extends HostCard {

}
