// Stand-in for the host application's G5NullWaypointProvider: only what the G5 bundle uses.
package gui.program.position;

public class G5NullWaypointProvider implements NullWaypointProvider {

}
