// Stand-in for the host application's SafetyTextResource: only what the G5 bundle uses.
package com.ur.safety;

public interface SafetyTextResource {

	String safetyTabRobotLimits();

	String safetyTabIO();

	String safetyTabHardware();
}
