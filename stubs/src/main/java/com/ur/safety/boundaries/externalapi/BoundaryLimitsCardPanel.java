// Stand-in for the host application's BoundaryLimitsCardPanel: only what the G5 bundle uses.
package com.ur.safety.boundaries.externalapi;

import com.ur.swing.HostCard;

import com.ur.safety.boundaries.infrastructure.BoundariesPanel;
import com.ur.safety.util.infrastructure.CardPanelAdapter;

public class BoundaryLimitsCardPanel extends CardPanelAdapter<BoundariesPanel> {

}
