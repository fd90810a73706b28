// Stand-in for the host application's script writer that a ForceNode.Extension is handed: collects the script's lines.
package gui.program;

import java.util.ArrayList;
import java.util.List;

public class ScriptWriter {

	private final List<String> lines = new ArrayList<>();

	public void appendLine(String line) {
		lines.add(line);
	}

	/**
	 * The lines written so far, one a line.
	 */
	public String getScript() {
		return String.join("\n", lines);
	}
}
