// Stand-in for the host application's RobotCanvas3DFactory: only what the G5 bundle uses.
package com.ur.polyscope.visualizer;

public class RobotCanvas3DFactory {

}
