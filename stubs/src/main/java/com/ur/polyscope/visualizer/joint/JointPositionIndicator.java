// Stand-in for the host application's JointPositionIndicator: only what the G5 bundle uses.
package com.ur.polyscope.visualizer.joint;

public class JointPositionIndicator {

}
