// Stand-in for the host application's SettingsPanel: only what the G5 bundle uses.
package com.ur.polyscope.settings;

import com.ur.swing.CardPanel;

public class SettingsPanel extends CardPanel {

}
