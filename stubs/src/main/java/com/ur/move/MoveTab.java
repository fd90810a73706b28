// Stand-in for the host application's MoveTab: only what the G5 bundle uses.
package com.ur.move;

import com.ur.swing.HostCard;

public class MoveTab extends HostCard {

}
