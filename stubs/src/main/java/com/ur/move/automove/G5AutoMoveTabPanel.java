// Stand-in for the host application's G5AutoMoveTabPanel: only what the G5 bundle uses.
package com.ur.move.automove;

public class G5AutoMoveTabPanel implements AutoMoveTabPanel {

}
