// Stand-in for the host application's MeasuredPosition: only what the G5 bundle uses.
package gui.program.position;

import com.ur.move.Position;

public class MeasuredPosition implements Position {

}
