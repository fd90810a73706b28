// Stand-in for the host application's SafetyModes: only what the G5 bundle uses.
package com.ur.log.logentry.robotmessage;

public class SafetyModes {

}
