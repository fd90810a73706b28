// Stand-in for the host application's ActivatablePanel: only what the G5 bundle uses.
package com.ur.safety.util.infrastructure;

import javax.swing.JPanel;

public class ActivatablePanel extends JPanel {

}
