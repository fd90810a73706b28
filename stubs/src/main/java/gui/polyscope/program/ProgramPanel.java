// Stand-in for the host application's ProgramPanel: only what the G5 bundle uses.
package gui.polyscope.program;

public class ProgramPanel {

	public Object getSidePlaceholders() {
		return null;
	}
}
