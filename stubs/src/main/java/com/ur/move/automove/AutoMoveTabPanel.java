// Stand-in for the host application's AutoMoveTabPanel: only what the G5 bundle uses.
package com.ur.move.automove;

public interface AutoMoveTabPanel {

}
