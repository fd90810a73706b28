// Stand-in for the host application's SafetySettingsComparator: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.safety;

public class SafetySettingsComparator {

}
