// Stand-in for the host application's MessageDialogType: only what the G5 bundle uses.
package com.ur.swing.dialog;

public enum MessageDialogType {
	MESSAGE;
}
