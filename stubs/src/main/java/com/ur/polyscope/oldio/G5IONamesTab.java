// Stand-in for the host application's G5IONamesTab: only what the G5 bundle uses.
package com.ur.polyscope.oldio;

import com.ur.swing.HostCard;

public class G5IONamesTab extends HostCard {

}
