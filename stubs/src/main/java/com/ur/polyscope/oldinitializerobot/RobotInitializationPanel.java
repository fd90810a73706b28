// Stand-in for the host application's RobotInitializationPanel: only what the G5 bundle uses.
package com.ur.polyscope.oldinitializerobot;

public class RobotInitializationPanel {

}
