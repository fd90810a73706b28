// Stand-in for the host application's ShowScreenActionImpl: only what the G5 bundle uses.
package com.ur.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ShowScreenActionImpl extends AbstractAction implements ShowScreenAction {

	private final Class<? extends CardPanel> destinationPanelType;
	private FlipManager flipManager;

	public ShowScreenActionImpl(Class<? extends CardPanel> destinationPanelType, FlipManager flipManager) {
		this.destinationPanelType = destinationPanelType;
		this.flipManager = flipManager;
	}

	public ShowScreenActionImpl(Class<? extends CardPanel> destinationPanelType, FlipManager flipManager,
			boolean stackCurrentCard) {
		this(destinationPanelType, flipManager);
	}

	public ShowScreenActionImpl(Class<? extends CardPanel> destinationPanelType, FlipManager flipManager,
			boolean stackCurrentCard, ArgumentProvider argumentProvider) {
		this(destinationPanelType, flipManager);
	}

	@Override
	public Class<? extends CardPanel> getDestinationPanelType() {
		return destinationPanelType;
	}

	public FlipManager getFlipManager() {
		return flipManager;
	}

	public void setFlipManager(FlipManager flipManager) {
		this.flipManager = flipManager;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
