// Stand-in for the host application's GeneralLimitsPanel: only what the G5 bundle uses.
package com.ur.safety.generallimits.infrastructure;

import com.ur.safety.util.infrastructure.ActivatablePanel;

public class GeneralLimitsPanel extends ActivatablePanel {

}
