// Stand-in for the host application's AbstractRobotRequirement: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.monitor;

public class AbstractRobotRequirement {

}
