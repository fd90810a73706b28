// Stand-in for the host application's ProgramRootNode: only what the G5 bundle uses.
package gui.program;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProgramRootNode extends DefaultMutableTreeNode {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public <T> T getComponent(Class<T> componentType) {
		return null;
	}
}
