// Stand-in for the host application's SafeHomeCardPanel: only what the G5 bundle uses.
package com.ur.safety.safehome;

import com.ur.swing.HostCard;

public class SafeHomeCardPanel extends HostCard {

}
