// Stand-in for the host application's ProgramState: only what the G5 bundle uses.
package com.ur.polyscope.program.monitor;

public enum ProgramState {
	PAUSED, PLAYING, STOPPED;
}
