// Stand-in for the host application's InterceptableAction: an action whose performing and enabling go through
// doActionPerformed and doSetEnabled, which wrappers can intercept.
package com.ur.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public interface InterceptableAction extends Action {

	public class Default extends AbstractAction implements InterceptableAction {

		@Override
		public void actionPerformed(ActionEvent e) {
			doActionPerformed(e);
		}

		public void doActionPerformed(ActionEvent e) {
		}

		@Override
		public void setEnabled(boolean enabled) {
			doSetEnabled(enabled);
		}

		public void doSetEnabled(boolean enabled) {
			super.setEnabled(enabled);
		}

		public FlipManager getFlipManager() {
			return null;
		}
	}
}
