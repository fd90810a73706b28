// Stand-in for the host application's ShowIcon: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.lang;

import java.awt.Component;

import javax.swing.Icon;

public interface ShowIcon {

	void show(Icon thisIcon, Component forChildComponent);

	void clearIcon(Component forChildComponent);
}
