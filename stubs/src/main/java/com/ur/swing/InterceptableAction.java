// Stand-in for the host application's InterceptableAction: only what the G5 bundle uses.
package com.ur.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public interface InterceptableAction extends Action {

	public class Default extends AbstractAction implements InterceptableAction {

		@Override
		public void actionPerformed(ActionEvent e) {
		}

		public void doActionPerformed(ActionEvent e) {
		}

		public void doSetEnabled(boolean enabled) {
		}

		public FlipManager getFlipManager() {
			return null;
		}
	}
}
