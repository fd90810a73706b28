// Stand-in for the host application's ProgramRootNode: a named program tree with its components and variables.
package gui.program;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProgramRootNode extends DefaultMutableTreeNode {

	private final Map<Class<?>, Object> components = new HashMap<>();
	private final List<String> variables = new ArrayList<>();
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

	/**
	 * The names of the variables that the program declares.
	 */
	public List<String> getVariables() {
		return variables;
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
