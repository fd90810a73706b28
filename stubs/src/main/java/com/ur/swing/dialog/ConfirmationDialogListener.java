// Stand-in for the host application's ConfirmationDialogListener: only what the G5 bundle uses.
package com.ur.swing.dialog;

public interface ConfirmationDialogListener {

	void onOkClicked();

	void onCancelClicked();
}
