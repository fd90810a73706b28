// Stand-in for the host application's G5GeneralLimitsCardPanel: only what the G5 bundle uses.
package com.ur.safety.generallimits.infrastructure;

import com.ur.swing.HostCard;

public class G5GeneralLimitsCardPanel extends HostCard {

}
