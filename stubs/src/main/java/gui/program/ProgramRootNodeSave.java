// Stand-in for the host application's ProgramRootNodeSave: only what the G5 bundle uses.
package gui.program;

import java.io.File;

public class ProgramRootNodeSave {

	public void actualSaveOnlyProgram(ProgramRootNode programRootNode, File programFile) {
	}
}
