// Stand-in for the host application's GeneralLimitsPanel: only what the G5 bundle uses.
package com.ur.safety.generallimits.infrastructure;

public class GeneralLimitsPanel {

}
