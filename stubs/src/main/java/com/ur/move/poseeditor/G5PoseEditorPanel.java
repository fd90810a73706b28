// Stand-in for the host application's G5PoseEditorPanel: only what the G5 bundle uses.
package com.ur.move.poseeditor;

import com.ur.swing.HostCard;

public class G5PoseEditorPanel extends HostCard implements PoseEditorPanel {

}
