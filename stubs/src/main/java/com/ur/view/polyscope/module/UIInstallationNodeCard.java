// Stand-in for the host application's card of a contributed installation node: a plain card that says which node it shows.
package com.ur.view.polyscope.module;

import com.ur.swing.HostCard;

import javax.swing.JLabel;

public class UIInstallationNodeCard extends HostCard {

	@Override
	public void enter(Object argument) {
		if (argument instanceof UIInstallationNode) {
			((JLabel) getComponent(0)).setText(argument.toString());
		}
	}
}
