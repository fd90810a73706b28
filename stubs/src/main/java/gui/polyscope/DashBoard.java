// Stand-in for the host application's DashBoard: the current program and its state, whose changes ProgramStateListeners hear.
package gui.polyscope;

import com.ur.polyscope.program.ProgramStateListener;
import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.swing.FlipManager;
import com.ur.util.event.EventNotificationService;

import gui.program.ProgramRootNode;

public class DashBoard {

	private static ProgramRootNode program;
	private static ProgramState programState = ProgramState.STOPPED;

	public static ProgramRootNode getProgram() {
		return program;
	}

	public static void setProgram(ProgramRootNode newProgram) {
		program = newProgram;
	}

	public static ProgramState getProgramState() {
		return programState;
	}

	public static void setProgramState(ProgramState newState) {
		ProgramState oldState = programState;
		programState = newState;
		EventNotificationService.notify(ProgramStateListener.class, listener -> listener.programStateChanged(oldState, newState));
	}

	public static void setFlipManagerToHandleAutoMove(FlipManager flipManager) {
	}
}
