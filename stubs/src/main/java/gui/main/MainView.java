// Stand-in for the host application's MainView: only what the G5 bundle uses.
package gui.main;

import com.ur.swing.flippable.FlippablePanel;

public class MainView extends FlippablePanel {

}
