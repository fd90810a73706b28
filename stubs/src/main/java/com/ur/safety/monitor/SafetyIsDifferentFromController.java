// Stand-in for the host application's SafetyIsDifferentFromController: only what the G5 bundle uses.
package com.ur.safety.monitor;

public class SafetyIsDifferentFromController {

}
