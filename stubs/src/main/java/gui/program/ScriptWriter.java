// Stand-in for the host application's script writer that a ForceNode.Extension is handed: only what the G5 bundle uses.
package gui.program;

public class ScriptWriter {

	public void appendLine(String line) {
	}
}
