// Stand-in for the host application's ProgramControlsListener: what the program control buttons tell.
package com.ur.program.control;

public interface ProgramControlsListener {

	void playButtonPushed();

	void stepButtonPushed();

	void stopButtonPushed();
}
