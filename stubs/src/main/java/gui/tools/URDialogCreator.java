// Stand-in for the host application's URDialogCreator: only what the G5 bundle uses.
package gui.tools;

import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.ErrorMessage;

public class URDialogCreator {

	public static void showErrorDialog(ErrorMessage message) {
	}

	public static DialogReturnValue confirmMessageDialog(ConfirmationMessage message) {
		return null;
	}

	public static boolean isShowingADialog() {
		return false;
	}
}
