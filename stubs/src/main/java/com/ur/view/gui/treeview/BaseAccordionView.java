// Stand-in for the host application's BaseAccordionView: only what the G5 bundle uses.
package com.ur.view.gui.treeview;

import com.ur.swing.ShowScreenAction;
import com.ur.swing.flippable.FlippablePanel;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class BaseAccordionView extends JPanel {

	public AbstractButton addSection(Action sectionAction, Action... subActions) {
		return null;
	}

	public void addSection(String title, JComponent content) {
	}

	public AbstractButton addElementToSection(AbstractButton section, ShowScreenAction action) {
		return null;
	}

	public void removeSection(AbstractButton section) {
	}

	public void selectSection(FlippablePanel flippablePanel, ComponentRelation relation) {
	}

	public void selectTopSection(AbstractButton section) {
	}

	public void resetNavigation() {
	}

	public Action getSelected() {
		return null;
	}

	public void addItem(Action action) {
	}

	public void fitSizeToButtons() {
	}

	public void setExitAction(Action exitAction) {
	}

	public interface ComponentRelation {

		Object getTargetObject();

		boolean sameLeaf(Component component);
	}
}
