// Stand-in for the host application's JointPositionVector: only what the G5 bundle uses.
package com.ur.monitor.model;

public class JointPositionVector {

}
