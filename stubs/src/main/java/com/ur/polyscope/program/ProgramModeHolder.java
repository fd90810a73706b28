// Stand-in for the host application's ProgramModeHolder: only what the G5 bundle uses.
package com.ur.polyscope.program;

public interface ProgramModeHolder {

	public class ProgramMode {
	}

	public interface ProgramModeListener {
	}
}
