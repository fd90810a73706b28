// Stand-in for the host application's DashBoard: only what the G5 bundle uses.
package gui.polyscope;

import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.swing.FlipManager;

import gui.program.ProgramRootNode;

public class DashBoard {

	public static ProgramRootNode getProgram() {
		return null;
	}

	public static ProgramState getProgramState() {
		return null;
	}

	public static void setFlipManagerToHandleAutoMove(FlipManager flipManager) {
	}
}
