// Stand-in for the host application's program controls listener: runs, pauses, resumes, steps and stops the current program.
package gui.polyscope;

import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.program.control.ProgramControlsListener;

public class DashBoardProgramControls implements ProgramControlsListener {

	/**
	 * Play starts a stopped program, pauses a running one and resumes a paused one.
	 */
	@Override
	public void playButtonPushed() {
		DashBoard.setProgramState(DashBoard.getProgramState() == ProgramState.PLAYING ? ProgramState.PAUSED : ProgramState.PLAYING);
	}

	/**
	 * A step runs the paused program on to its next pause.
	 */
	@Override
	public void stepButtonPushed() {
		DashBoard.setProgramState(ProgramState.PAUSED);
	}

	@Override
	public void stopButtonPushed() {
		DashBoard.setProgramState(ProgramState.STOPPED);
	}
}
