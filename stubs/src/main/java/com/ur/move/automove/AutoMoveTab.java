// Stand-in for the host application's AutoMoveTab: only what the G5 bundle uses.
package com.ur.move.automove;

import com.ur.swing.HostCard;

public class AutoMoveTab extends HostCard {

}
