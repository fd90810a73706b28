// Stand-in for the host application's ShowIconListener: only what the G5 bundle uses.
package com.ur.swing.card;

import java.awt.Component;

import javax.swing.Icon;

public interface ShowIconListener {

	void setIcon(Component component, Icon icon);
}
