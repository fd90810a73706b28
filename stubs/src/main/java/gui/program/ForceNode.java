// Stand-in for the host application's ForceNode: a program node whose script is what its bound extension writes.
package gui.program;

import javax.inject.Inject;

public class ForceNode {

	private final Extension extension;

	@Inject
	public ForceNode(Extension extension) {
		this.extension = extension;
	}

	public void writeScript(ScriptWriter writer) {
		extension.writeScript(writer);
	}

	public interface Extension {

		void writeScript(ScriptWriter writer);
	}
}
