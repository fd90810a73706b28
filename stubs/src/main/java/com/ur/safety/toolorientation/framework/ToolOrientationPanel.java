// Stand-in for the host application's ToolOrientationPanel: only what the G5 bundle uses.
package com.ur.safety.toolorientation.framework;

import com.ur.safety.util.infrastructure.ActivatablePanel;

public class ToolOrientationPanel extends ActivatablePanel {

}
