// Stand-in for the host application's ToolOrientationPanel: only what the G5 bundle uses.
package com.ur.safety.toolorientation.framework;

public class ToolOrientationPanel {

}
