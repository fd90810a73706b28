// Stand-in for the host application's NullWaypointProvider: only what the G5 bundle uses.
package gui.program.position;

public interface NullWaypointProvider {

}
