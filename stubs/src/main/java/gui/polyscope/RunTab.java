// Stand-in for the host application's RunTab: only what the G5 bundle uses.
package gui.polyscope;

import com.ur.swing.HostCard;

public class RunTab extends HostCard {

}
