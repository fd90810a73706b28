// Stand-in for the host application's MeasuredWaypointNode: a named waypoint in the program tree.
package gui.program.position;

import javax.swing.tree.DefaultMutableTreeNode;

public class MeasuredWaypointNode extends DefaultMutableTreeNode implements WaypointNode {

	private final String name;

	public MeasuredWaypointNode() {
		this("Waypoint");
	}

	public MeasuredWaypointNode(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}
}
