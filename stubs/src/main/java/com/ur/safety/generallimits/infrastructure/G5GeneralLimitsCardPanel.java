// Stand-in for the host application's G5GeneralLimitsCardPanel: only what the G5 bundle uses.
package com.ur.safety.generallimits.infrastructure;

import com.ur.swing.CardPanel;

public class G5GeneralLimitsCardPanel extends CardPanel {

}
