// Stand-in for the host application's G5MiscSetupCardPanel: only what the G5 bundle uses.
package com.ur.safety.misc;

import com.ur.swing.HostCard;

import com.ur.safety.util.infrastructure.CardPanelAdapter;

public class G5MiscSetupCardPanel extends CardPanelAdapter<G5MiscSetupPanel> {

}
