// Stand-in for the host application's URDialogType: only what the G5 bundle uses.
package com.ur.swing.dialog;

public enum URDialogType {
	MULTI_PANE_MESSAGE;
}
