// Stand-in for the host application's SpeedParams: only what the G5 bundle uses.
package gui.polyscope;

public class SpeedParams {

}
