// Stand-in for the host application's MeasuredWaypointNode: only what the G5 bundle uses.
package gui.program.position;

public class MeasuredWaypointNode implements WaypointNode {

	@Override
	public String getName() {
		return null;
	}
}
