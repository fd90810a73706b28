// Stand-in for the host application's BoundariesPanel: only what the G5 bundle uses.
package com.ur.safety.boundaries.infrastructure;

import com.ur.safety.util.infrastructure.ActivatablePanel;

public class BoundariesPanel extends ActivatablePanel {

}
