// Stand-in for the host application's G5FeaturePoseEditorPanel: only what the G5 bundle uses.
package com.ur.move.poseeditor;

import com.ur.swing.HostCard;

public class G5FeaturePoseEditorPanel extends HostCard implements FeaturePoseEditorPanel {

}
