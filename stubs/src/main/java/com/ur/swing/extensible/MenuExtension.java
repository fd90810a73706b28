// Stand-in for the host application's MenuExtension: only what the G5 bundle uses.
package com.ur.swing.extensible;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public interface MenuExtension {

	MenuContribution create();

	public abstract class AbstractOverlayAction extends AbstractAction implements OverlayAction {

		@Override
		public boolean isOverlayEnabled() {
			return false;
		}

		@Override
		public boolean isRestrictive() {
			return false;
		}

		@Override
		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		}

		@Override
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		}

		@Override
		public void popupMenuCanceled(PopupMenuEvent e) {
		}
	}

	public class ComponentMenuContribution extends MenuContribution {

		private final JComponent component;
		private final Restrictions defaultRestriction;

		public ComponentMenuContribution(JComponent component, String category, Restrictions defaultRestriction) {
			super(null, category);
			this.component = component;
			this.defaultRestriction = defaultRestriction;
		}

		@Override
		public JComponent createComponent(Action action) {
			return component;
		}

		@Override
		public Restrictions getDefaultRestriction() {
			return defaultRestriction;
		}
	}

	/**
	 * A contribution and its place among the others: a whole number from 0 (FIRST) up to LAST, MIDDLE unless it is
	 * located; the menus sort by it and lay it out as a grid column.
	 */
	public class MenuContribution {

		public static final int FIRST = 0;
		public static final int MIDDLE = 5000;
		public static final int LAST = 10000;

		public final Action contribution;
		private final String category;
		private int priority = MIDDLE;

		public MenuContribution(Action contribution) {
			this(contribution, null);
		}

		public MenuContribution(Action contribution, String category) {
			this.contribution = contribution;
			this.category = category;
		}

		/**
		 * Places the contribution just before the given position, which counts from MIDDLE (negative ones lie before it).
		 */
		public static MenuContribution locateBefore(int priority, MenuContribution contribution) {
			return locate(MIDDLE + priority - 1, contribution);
		}

		/**
		 * Places the contribution just after the given position, which counts from MIDDLE.
		 */
		public static MenuContribution locateAfter(int priority, MenuContribution contribution) {
			return locate(MIDDLE + priority + 1, contribution);
		}

		public static MenuContribution locateMiddle(MenuContribution contribution) {
			return locate(MIDDLE, contribution);
		}

		public static MenuContribution locateLast(MenuContribution contribution) {
			return locate(LAST, contribution);
		}

		private static MenuContribution locate(int priority, MenuContribution contribution) {
			contribution.priority = Math.max(FIRST, Math.min(LAST, priority));
			return contribution;
		}

		public String getCategory() {
			return category;
		}

		public int getPriority() {
			return priority;
		}

		public Restrictions getDefaultRestriction() {
			return null;
		}

		public JComponent createComponent(Action action) {
			return null;
		}

		public enum Restrictions {
			NO_RESTRICTION;
		}
	}

	public interface OverlayAction extends Action, PopupMenuListener {

		boolean isOverlayEnabled();

		boolean isRestrictive();

		Object[] getKeys();
	}
}
