// Stand-in for the host application's ProgramRootNodeLoad: only what the G5 bundle uses.
package gui.program;

import java.io.File;

public class ProgramRootNodeLoad {

	public static ProgramRootNode deserializeProgram(File programFile) {
		return null;
	}
}
