// Stand-in for the host application's BoundaryLimitsCardPanel: only what the G5 bundle uses.
package com.ur.safety.boundaries.externalapi;

public class BoundaryLimitsCardPanel {

}
