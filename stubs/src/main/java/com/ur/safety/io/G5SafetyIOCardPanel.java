// Stand-in for the host application's G5SafetyIOCardPanel: only what the G5 bundle uses.
package com.ur.safety.io;

import com.ur.swing.HostCard;

import com.ur.safety.util.infrastructure.CardPanelAdapter;

public class G5SafetyIOCardPanel extends CardPanelAdapter<SafetyIOPanel> {

}
