// Stand-in for the host application's ToolOrientationCardPanel: only what the G5 bundle uses.
package com.ur.safety.toolorientation.framework;

import com.ur.swing.HostCard;

import com.ur.safety.util.infrastructure.CardPanelAdapter;

public class ToolOrientationCardPanel extends CardPanelAdapter<ToolOrientationPanel> {

}
