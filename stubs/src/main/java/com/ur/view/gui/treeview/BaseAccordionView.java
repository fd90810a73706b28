// Stand-in for the host application's BaseAccordionView: a side bar of sections, each a header button over its items;
// pressing a header opens its section and closes the others.
package com.ur.view.gui.treeview;

import com.ur.swing.ShowScreenAction;
import com.ur.swing.flippable.FlippablePanel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class BaseAccordionView extends JPanel {

	private final Map<AbstractButton, List<JComponent>> sections = new LinkedHashMap<>();
	private final ButtonGroup group = new ButtonGroup();
	private Action selected;

	public BaseAccordionView() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	private AbstractButton button(Action action) {
		JToggleButton button = new JToggleButton(action);
		button.setAlignmentX(Component.LEFT_ALIGNMENT);
		button.addActionListener(event -> selected = action);
		group.add(button);
		return button;
	}

	public AbstractButton addSection(Action sectionAction, Action... subActions) {
		AbstractButton header = button(sectionAction);
		List<JComponent> items = new ArrayList<>();
		for (Action subAction : subActions) {
			if (subAction != null) {
				items.add(button(subAction));
			}
		}
		addSection(header, items);
		return header;
	}

	public void addSection(String title, JComponent content) {
		AbstractButton header = new JToggleButton(title);
		group.add(header);
		addSection(header, new ArrayList<>(List.of(content)));
	}

	private void addSection(AbstractButton header, List<JComponent> items) {
		sections.put(header, items);
		header.addActionListener(event -> expand(header));
		add(header);
		items.forEach(item -> {
			item.setVisible(false);
			add(item);
		});
		revalidate();
	}

	private void expand(AbstractButton section) {
		sections.forEach((header, items) -> items.forEach(item -> item.setVisible(header == section)));
		revalidate();
		repaint();
	}

	public AbstractButton addElementToSection(AbstractButton section, ShowScreenAction action) {
		AbstractButton item = button(action);
		List<JComponent> items = sections.get(section);
		Component last = items.isEmpty() ? section : items.get(items.size() - 1);
		item.setVisible(section.isSelected());
		add(item, getComponentZOrder(last) + 1);
		items.add(item);
		revalidate();
		return item;
	}

	/**
	 * Removes the section of the header; a null header removes nothing.
	 */
	public void removeSection(AbstractButton section) {
		if (section == null) {
			return;
		}
		remove(section);
		sections.remove(section).forEach(this::remove);
		group.remove(section);
		revalidate();
	}

	/**
	 * Opens the section of the item that the relation points at, and selects that item; when the relation's target is
	 * a screen action, the flippable panel shows that screen.
	 */
	public void selectSection(FlippablePanel flippablePanel, ComponentRelation relation) {
		sections.forEach((header, items) -> items.stream().filter(relation::sameLeaf).findFirst().ifPresent(item -> {
			expand(header);
			if (item instanceof AbstractButton) {
				((AbstractButton) item).setSelected(true);
			}
			if (relation.getTargetObject() instanceof ShowScreenAction) {
				flippablePanel.switchTo(((ShowScreenAction) relation.getTargetObject()).getDestinationPanelType());
			}
		}));
	}

	public void selectTopSection(AbstractButton section) {
		section.doClick();
	}

	public void resetNavigation() {
		group.clearSelection();
		selected = null;
		expand(null);
	}

	public Action getSelected() {
		return selected;
	}

	public void addItem(Action action) {
		add(button(action));
		revalidate();
	}

	public void fitSizeToButtons() {
		setPreferredSize(getLayout().preferredLayoutSize(this));
	}

	public void setExitAction(Action exitAction) {
		JButton exit = new JButton(exitAction);
		exit.setAlignmentX(Component.LEFT_ALIGNMENT);
		add(exit);
	}

	public interface ComponentRelation {
		Object getTargetObject();

		boolean sameLeaf(Component component);
	}
}
