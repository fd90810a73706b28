// Stand-in for the host application's IOTab: only what the G5 bundle uses.
package com.ur.polyscope.oldio;

import com.ur.swing.HostCard;

public class IOTab extends HostCard {

}
