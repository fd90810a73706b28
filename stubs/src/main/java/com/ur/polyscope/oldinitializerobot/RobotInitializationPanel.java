// Stand-in for the host application's RobotInitializationPanel: only what the G5 bundle uses.
package com.ur.polyscope.oldinitializerobot;

import com.ur.swing.CardPanel;

public class RobotInitializationPanel extends CardPanel {

}
