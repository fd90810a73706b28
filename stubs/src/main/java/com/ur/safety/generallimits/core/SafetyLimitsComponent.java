// Stand-in for the host application's SafetyLimitsComponent: only what the G5 bundle uses.
package com.ur.safety.generallimits.core;

public class SafetyLimitsComponent {

}
