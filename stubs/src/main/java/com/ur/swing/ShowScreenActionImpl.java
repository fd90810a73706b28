// Stand-in for the host application's ShowScreenActionImpl: shows its card in its flip manager, stacking the
// current card first when asked to.
package com.ur.swing;

import com.ur.swing.flippable.FlippablePanel;

import java.awt.event.ActionEvent;

public class ShowScreenActionImpl extends InterceptableAction.Default implements ShowScreenAction {

	private final Class<? extends CardPanel> destinationPanelType;
	private final boolean stackCurrentCard;
	private final ArgumentProvider argumentProvider;
	private FlipManager flipManager;

	public ShowScreenActionImpl(Class<? extends CardPanel> destinationPanelType, FlipManager flipManager) {
		this(destinationPanelType, flipManager, false);
	}

	public ShowScreenActionImpl(Class<? extends CardPanel> destinationPanelType, FlipManager flipManager,
			boolean stackCurrentCard) {
		this(destinationPanelType, flipManager, stackCurrentCard, new ArgumentProvider());
	}

	public ShowScreenActionImpl(Class<? extends CardPanel> destinationPanelType, FlipManager flipManager,
			boolean stackCurrentCard, ArgumentProvider argumentProvider) {
		this.destinationPanelType = destinationPanelType;
		this.flipManager = flipManager;
		this.stackCurrentCard = stackCurrentCard;
		this.argumentProvider = argumentProvider;
	}

	@Override
	public Class<? extends CardPanel> getDestinationPanelType() {
		return destinationPanelType;
	}

	@Override
	public FlipManager getFlipManager() {
		return flipManager;
	}

	public void setFlipManager(FlipManager flipManager) {
		this.flipManager = flipManager;
	}

	/**
	 * Runs before the card is shown; does nothing unless a subclass says otherwise.
	 */
	protected void performBefore() {
	}

	@Override
	public void doActionPerformed(ActionEvent e) {
		performBefore();
		if (stackCurrentCard) {
			flipManager.stackCurrentCardAndSwitchTo(destinationPanelType);
		} else if (flipManager instanceof FlippablePanel) {
			((FlippablePanel) flipManager).switchTo(destinationPanelType, argumentProvider.getArgument());
		} else {
			flipManager.switchTo(destinationPanelType);
		}
	}
}
