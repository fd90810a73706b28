/*
 * Matches accordion navigation buttons whose action is a ShowScreenAction leading to one given
 * card panel class, and keeps the matched action as the target object. getTargetObject returns
 * null until sameLeaf has returned true for some component.
 */
package com.ur.g5.settingstab;

import com.ur.swing.CardPanel;
import com.ur.swing.ShowScreenAction;
import com.ur.view.gui.treeview.BaseAccordionView;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;

class CardPanelLocator implements BaseAccordionView.ComponentRelation {
	Class<? extends CardPanel> cardPanelClass;

	private ShowScreenAction targetAction;

	CardPanelLocator(Class<? extends CardPanel> settingsTabClass) {
		cardPanelClass = settingsTabClass;
	}
	@Override
	public Object getTargetObject() {
		return targetAction;
	}
	@Override
	public boolean sameLeaf(Component component) {
		if (component instanceof AbstractButton) {
			AbstractButton button = (AbstractButton) component;
			Action action = button.getAction();
			if (action instanceof ShowScreenAction) {
				ShowScreenAction contributedAction = (ShowScreenAction) action;
				// Class identity is compared, so a subclass of the wanted panel does not match.
				if (contributedAction.getDestinationPanelType() == cardPanelClass) {
					targetAction = contributedAction;
					return true;
				}
			}
		}

		return false;
	}
	
}
