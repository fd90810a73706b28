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

	public class MenuContribution {

		public final Action contribution;
		private final String category;

		public MenuContribution(Action contribution) {
			this(contribution, null);
		}

		public MenuContribution(Action contribution, String category) {
			this.contribution = contribution;
			this.category = category;
		}

		public static MenuContribution locateBefore(int priority, MenuContribution contribution) {
			return contribution;
		}

		public static MenuContribution locateAfter(int priority, MenuContribution contribution) {
			return contribution;
		}

		public static MenuContribution locateMiddle(MenuContribution contribution) {
			return contribution;
		}

		public static MenuContribution locateLast(MenuContribution contribution) {
			return contribution;
		}

		public String getCategory() {
			return category;
		}

		public int getPriority() {
			return 0;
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
