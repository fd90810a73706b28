// Stand-in for the host application's DialogReturnValue: only what the G5 bundle uses.
package com.ur.swing.dialog;

public enum DialogReturnValue {
	CANCEL, OK;
}
