// Stand-in for the host application's MeasuredPosition: only what the G5 bundle uses.
package gui.program.position;

public class MeasuredPosition {

}
