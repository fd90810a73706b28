// Stand-in for the host application's ProgramFilePersistence: only what the G5 bundle uses.
package com.ur.program.edit.infrastructure;

import javax.swing.Action;

public class ProgramFilePersistence {

	public Action createNewProgramAction() {
		return null;
	}

	public Action createLoadProgramAction() {
		return null;
	}

	public Action createSaveAllAction() {
		return null;
	}

	public Action createSaveAsProgramAction() {
		return null;
	}
}
