// Stand-in for the host application's ProgramLookupService: only what the G5 bundle uses.
package gui.installation.services;

import gui.program.ProgramRootNode;

public class ProgramLookupService {

	public ProgramRootNode getProgramRootNode() {
		return null;
	}
}
