// Stand-in for the host application's BoundariesPanel: only what the G5 bundle uses.
package com.ur.safety.boundaries.infrastructure;

public class BoundariesPanel {

}
