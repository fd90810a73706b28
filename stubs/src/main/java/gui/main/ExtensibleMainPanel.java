// Stand-in for the host application's ExtensibleMainPanel: only what the G5 bundle uses.
package gui.main;

import javax.swing.JPanel;

public class ExtensibleMainPanel extends JPanel {

}
