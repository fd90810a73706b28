// Stand-in for the host application's URDialogCreator: modal dialogs for errors, confirmations and dialog panels,
// and whether one is showing.
package gui.tools;

import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.swing.dialog.URDialogPanel;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class URDialogCreator {

	private static final AtomicInteger SHOWING = new AtomicInteger();

	private static <T> T showing(Supplier<T> dialog) {
		SHOWING.incrementAndGet();
		try {
			return dialog.get();
		} finally {
			SHOWING.decrementAndGet();
		}
	}

	public static void showErrorDialog(ErrorMessage message) {
		String text = message.getSuggestion() == null ? message.getMessage() : message.getMessage() + "\n" + message.getSuggestion();
		showing(() -> {
			JOptionPane.showMessageDialog(null, text, message.getTitle(), JOptionPane.ERROR_MESSAGE);
			return null;
		});
	}

	public static DialogReturnValue confirmMessageDialog(ConfirmationMessage message) {
		Object[] options = {message.getAction(), message.getCancelAction()};
		int answer = showing(() -> JOptionPane.showOptionDialog(null, message.getMessage(), message.getTitle(),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]));
		return answer == 0 ? DialogReturnValue.OK : DialogReturnValue.CANCEL;
	}

	/**
	 * Shows the panel in a modal dialog until it closes itself, and returns what it closed with.
	 */
	public static DialogReturnValue showDialog(URDialogPanel panel, String title) {
		return showing(() -> {
			JDialog dialog = new JDialog((java.awt.Frame) null, title, true);
			dialog.setContentPane(panel.getPanel());
			dialog.pack();
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
			return panel.getReturnValue();
		});
	}

	public static boolean isShowingADialog() {
		return SHOWING.get() > 0;
	}
}
