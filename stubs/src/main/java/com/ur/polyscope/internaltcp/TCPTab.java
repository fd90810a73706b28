// Stand-in for the host application's TCP card (bound as "tcp-tab-view"): a plain card that says which it is, and hands the installation tab the actions of its own page ("tcp-action") and of the General section ("general-action").
package com.ur.polyscope.internaltcp;

import com.ur.swing.HostCard;
import com.ur.swing.ShowScreenActionImpl;

import javax.swing.Action;

public class TCPTab extends HostCard {

	public TCPTab() {
		super("TCP");
		putClientProperty("tcp-action", showThisCard("TCP"));
		putClientProperty("general-action", showThisCard("General"));
	}

	private static Action showThisCard(String name) {
		Action action = new ShowScreenActionImpl(TCPTab.class, null);
		action.putValue(Action.NAME, name);
		return action;
	}
}
