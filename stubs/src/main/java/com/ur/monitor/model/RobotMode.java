// Stand-in for the host application's RobotMode: only what the G5 bundle uses.
package com.ur.monitor.model;

public interface RobotMode {
	Object IDLE = null;
	Object RUNNING = null;
}
