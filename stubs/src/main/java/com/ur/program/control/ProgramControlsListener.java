// Stand-in for the host application's ProgramControlsListener: only what the G5 bundle uses.
package com.ur.program.control;

public interface ProgramControlsListener {

	void playButtonPushed();
}
