// Stand-in for the host application's WaypointNode: only what the G5 bundle uses.
package gui.program.position;

public interface WaypointNode {

	String getName();
}
