// Stand-in for the host application's RobotState: only what the G5 bundle uses.
package com.ur.monitor;

public interface RobotState {

}
