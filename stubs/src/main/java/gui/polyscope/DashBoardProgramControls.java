// Stand-in for the host application's program controls listener: runs, pauses, resumes, steps and stops the current program.
// Play needs a robot that may run (AbstractRobotRequirement).
package gui.polyscope;

import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.polyscope.viewfacade.monitor.AbstractRobotRequirement;
import com.ur.polyscope.viewfacade.monitor.FailedRequirementListener;
import com.ur.program.control.ProgramControlsListener;

import javax.inject.Inject;

public class DashBoardProgramControls implements ProgramControlsListener {

	@Inject
	private FailedRequirementListener failedRequirementListener;

	/**
	 * Play starts a stopped program, pauses a running one and resumes a paused one, where the robot meets the
	 * requirement.
	 */
	@Override
	public void playButtonPushed() {
		if (new AbstractRobotRequirement().check(failedRequirementListener)) {
			DashBoard.setProgramState(DashBoard.getProgramState() == ProgramState.PLAYING ? ProgramState.PAUSED : ProgramState.PLAYING);
		}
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
