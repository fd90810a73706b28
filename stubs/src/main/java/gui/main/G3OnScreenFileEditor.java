// Stand-in for the host application's G3OnScreenFileEditor: only what the G5 bundle uses.
package gui.main;

import com.ur.swing.HostCard;

public class G3OnScreenFileEditor extends HostCard {

}
