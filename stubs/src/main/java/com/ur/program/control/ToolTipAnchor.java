// Stand-in for the host application's ToolTipAnchor: only what the G5 bundle uses.
package com.ur.program.control;

import javax.swing.JComponent;

public interface ToolTipAnchor {

	JComponent getToolTipAnchorPoint();
}
