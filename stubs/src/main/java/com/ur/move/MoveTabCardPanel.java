// Stand-in for the host application's MoveTabCardPanel: only what the G5 bundle uses.
package com.ur.move;

public interface MoveTabCardPanel {

}
