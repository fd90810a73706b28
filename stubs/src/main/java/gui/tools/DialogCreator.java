// Stand-in for the host application's DialogCreator: only what the G5 bundle uses.
package gui.tools;

import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.swing.dialog.MessageDialogType;
import com.ur.swing.dialog.OkDialogListener;

import javax.swing.JComponent;

public class DialogCreator {

	public void showErrorDialog(ErrorMessage message, OkDialogListener listener) {
	}

	public DialogReturnValue showConfirmationDialog(ConfirmationMessage message) {
		return null;
	}

	public void showConfirmationDialogWithCustomMessagePanel(ConfirmationMessage message, JComponent messagePanel, ConfirmationDialogListener listener) {
	}

	public void showMessageDialog(DialogMessage message, MessageDialogType type, OkDialogListener listener) {
	}
}
