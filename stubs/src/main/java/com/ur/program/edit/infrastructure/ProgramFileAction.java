// Stand-in for the host application's ProgramFileAction: only what the G5 bundle uses.
package com.ur.program.edit.infrastructure;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.event.PopupMenuListener;

public abstract class ProgramFileAction extends AbstractAction implements PopupMenuListener {

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
