// Stand-in for the host application's ProgramLookupService: the current program.
package gui.installation.services;

import gui.polyscope.DashBoard;
import gui.program.ProgramRootNode;

public class ProgramLookupService {

	public ProgramRootNode getProgramRootNode() {
		return DashBoard.getProgram();
	}
}
