// Stand-in for the host application's ShowScreenAction: only what the G5 bundle uses.
package com.ur.swing;

import javax.swing.Action;

public interface ShowScreenAction extends Action {

	Class<? extends CardPanel> getDestinationPanelType();
}
