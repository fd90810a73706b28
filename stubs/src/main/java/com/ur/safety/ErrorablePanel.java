// Stand-in for the host application's ErrorablePanel: only what the G5 bundle uses.
package com.ur.safety;

import com.ur.swing.flippable.FlippablePanel;

public class ErrorablePanel extends FlippablePanel {

}
