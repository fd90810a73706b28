// Stand-in for the host application's DialogCreator: modal error, confirmation and message dialogs.
package gui.tools;

import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.swing.dialog.MessageDialogType;
import com.ur.swing.dialog.OkDialogListener;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class DialogCreator {

	public void showErrorDialog(ErrorMessage message, OkDialogListener listener) {
		URDialogCreator.showErrorDialog(message);
		if (listener != null) {
			listener.onOkClicked();
		}
	}

	public DialogReturnValue showConfirmationDialog(ConfirmationMessage message) {
		return URDialogCreator.confirmMessageDialog(message);
	}

	/**
	 * Shows the message panel with OK and Cancel, and tells the listener which was pressed.
	 */
	public void showConfirmationDialogWithCustomMessagePanel(ConfirmationMessage message, JComponent messagePanel, ConfirmationDialogListener listener) {
		Object[] options = {message.getAction(), message.getCancelAction()};
		int answer = JOptionPane.showOptionDialog(null, messagePanel, message.getTitle(), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		if (answer == 0) {
			listener.onOkClicked();
		} else {
			listener.onCancelClicked();
		}
	}

	public void showMessageDialog(DialogMessage message, MessageDialogType type, OkDialogListener listener) {
		JOptionPane.showMessageDialog(null, message.getMessage(), message.getTitle(), JOptionPane.INFORMATION_MESSAGE);
		listener.onOkClicked();
	}
}
