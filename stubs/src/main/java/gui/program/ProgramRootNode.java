// Stand-in for the host application's ProgramRootNode: a named program tree with its components.
package gui.program;

import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProgramRootNode extends DefaultMutableTreeNode {

	private final Map<Class<?>, Object> components = new HashMap<>();
	private String name;

	public ProgramRootNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public <T> T getComponent(Class<T> componentType) {
		return componentType.cast(components.computeIfAbsent(componentType, type -> {
			try {
				return type.getConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(e);
			}
		}));
	}
}
