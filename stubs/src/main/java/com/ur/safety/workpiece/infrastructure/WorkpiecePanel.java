// Stand-in for the host application's WorkpiecePanel: only what the G5 bundle uses.
package com.ur.safety.workpiece.infrastructure;

import com.ur.safety.util.infrastructure.ActivatablePanel;

public class WorkpiecePanel extends ActivatablePanel {

}
