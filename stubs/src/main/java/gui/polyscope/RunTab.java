// Stand-in for the host application's RunTab: only what the G5 bundle uses.
package gui.polyscope;

import com.ur.swing.CardPanel;

public class RunTab extends CardPanel {

}
