// Stand-in for the host application's ProgramStateListener: only what the G5 bundle uses.
package com.ur.polyscope.program;

import com.ur.polyscope.program.monitor.ProgramState;

public interface ProgramStateListener {

	void programStateChanged(ProgramState oldState, ProgramState newState);
}
