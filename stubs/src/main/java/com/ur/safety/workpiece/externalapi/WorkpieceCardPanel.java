// Stand-in for the host application's WorkpieceCardPanel: only what the G5 bundle uses.
package com.ur.safety.workpiece.externalapi;

import com.ur.swing.HostCard;

import com.ur.safety.util.infrastructure.CardPanelAdapter;
import com.ur.safety.workpiece.infrastructure.WorkpiecePanel;

public class WorkpieceCardPanel extends CardPanelAdapter<WorkpiecePanel> {

}
