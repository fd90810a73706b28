// Stand-in for the host application's ConfirmationMessageProvider: as with the host's texts, each message's text is its method name and the values it is given.
package gui.tools;

import com.ur.swing.dialog.ConfirmationMessage;

public class ConfirmationMessageProvider {

	public ConfirmationMessage confirmApplySafetySettingsOrCancel() {
		return message("confirmApplySafetySettingsOrCancel");
	}

	public ConfirmationMessage confirmSetDefaultInstallationOrUseItForNow(String programInstallationFileName, String currentInstallationFileName) {
		return message("confirmSetDefaultInstallationOrUseItForNow [" + programInstallationFileName + ", " + currentInstallationFileName + "]");
	}

	public ConfirmationMessage confirmUnsavedInstallationChangesOnLoad() {
		return message("confirmUnsavedInstallationChangesOnLoad");
	}

	public ConfirmationMessage confirmUnsavedInstallationChangesOnCreate() {
		return message("confirmUnsavedInstallationChangesOnCreate");
	}

	private static ConfirmationMessage message(String text) {
		return new ConfirmationMessage(text, text, "OK", "Cancel");
	}
}
