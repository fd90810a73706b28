// Stand-in for the host application's FeaturePoseEditorPanel: only what the G5 bundle uses.
package com.ur.move.poseeditor;

public interface FeaturePoseEditorPanel {

}
