// Stand-in for the host application's G5JointLimitsCardPanel: only what the G5 bundle uses.
package com.ur.safety.jointlimits;

public class G5JointLimitsCardPanel {

}
