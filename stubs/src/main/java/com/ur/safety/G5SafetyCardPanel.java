// Stand-in for the host application's G5SafetyCardPanel: only what the G5 bundle uses.
package com.ur.safety;

import com.ur.swing.HostCard;

public class G5SafetyCardPanel extends HostCard {

}
