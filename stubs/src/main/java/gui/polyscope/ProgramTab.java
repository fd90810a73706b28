// Stand-in for the host application's ProgramTab: only what the G5 bundle uses.
package gui.polyscope;

import com.ur.swing.HostCard;

public class ProgramTab extends HostCard {

}
