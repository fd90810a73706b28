// Stand-in for the host application's WorkpieceCardPanel: only what the G5 bundle uses.
package com.ur.safety.workpiece.externalapi;

public class WorkpieceCardPanel {

}
