// Stand-in for the host application's G5JointLimitsCardPanel: only what the G5 bundle uses.
package com.ur.safety.jointlimits;

import com.ur.swing.HostCard;

import com.ur.safety.util.infrastructure.CardPanelAdapter;

public class G5JointLimitsCardPanel extends CardPanelAdapter<JointLimitsPanel> {

}
