// Stand-in for the host application's OkDialogListener: only what the G5 bundle uses.
package com.ur.swing.dialog;

public class OkDialogListener {

	public void onOkClicked() {
	}
}
