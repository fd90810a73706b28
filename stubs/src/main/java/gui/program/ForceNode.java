// Stand-in for the host application's ForceNode: only what the G5 bundle uses.
package gui.program;

public class ForceNode {

	public interface Extension {

		void writeScript(ScriptWriter writer);
	}
}
