// Stand-in for the host application's G5MoveTabPanel: only what the G5 bundle uses.
package com.ur.move;

public class G5MoveTabPanel implements MoveTabCardPanel {

}
